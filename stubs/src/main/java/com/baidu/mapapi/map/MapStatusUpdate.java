// Stand-in for the Baidu Map SDK: a camera change.
package com.baidu.mapapi.map;

public class MapStatusUpdate {
}
