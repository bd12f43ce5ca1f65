package com.xiaomi.push.service;

/** Stand-in for a merged library class: a tracker store (b its DAO, c its tag). */
public class T_2 {
    public Object b;
    public Object c;
}
