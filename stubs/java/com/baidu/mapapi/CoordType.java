// Stand-in for the Baidu map SDK (com.baidu.mapapi), not the real library: written for this project from its callers.
package com.baidu.mapapi;

public enum CoordType { BD09LL }
