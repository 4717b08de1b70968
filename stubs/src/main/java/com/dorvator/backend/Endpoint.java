package com.dorvator.backend;

/** One backend path; returns the value of "data". */
interface Endpoint {
    Object handle(Call c);
}
