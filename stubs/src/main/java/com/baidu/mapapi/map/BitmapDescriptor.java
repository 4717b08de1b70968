// Stand-in for the Baidu Map SDK: a marker image.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
}
