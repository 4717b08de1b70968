// Stand-in for the Aliyun short-video SDK's internal EGL helper: makes no surfaces (EGL_NO_SURFACE), so the app's renderer reports the failure.
package com.aliyun.svideo.sdk.internal.common.c;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLSurface;

public class a {
    public a(Object sharedContext, int flags) {
    }

    public EGLSurface a(int width, int height) {
        return EGL10.EGL_NO_SURFACE;
    }

    public void a(EGLSurface surface) {
    }

    public void b(EGLSurface surface) {
    }

    public void c(EGLSurface surface) {
    }

    public void a() {
    }
}
