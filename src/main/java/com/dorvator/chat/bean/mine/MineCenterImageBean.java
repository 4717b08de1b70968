package com.dorvator.chat.bean.mine;

import java.io.Serializable;

/**
 * An item of the profile photo wall (MineCenterImageAdapter).
 */
public class MineCenterImageBean implements Serializable {
}
