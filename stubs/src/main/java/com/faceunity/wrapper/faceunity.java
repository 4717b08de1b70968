// Stand-in for the FaceUnity beauty SDK: there is no beauty engine, so setup refuses every
// licence (returns 0) without reading it.
package com.faceunity.wrapper;

public class faceunity {
    public static int fuSetup(byte[] v3data, byte[] authdata) {
        return 0;
    }
}
