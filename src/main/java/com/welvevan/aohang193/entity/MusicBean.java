/*
 * Holds one local music track as an immutable pair of a display name and a file path, both fixed
 * by the constructor.
 */
package com.welvevan.aohang193.entity;

/**
 * 本地音乐
 */
public class MusicBean {
    private final String name;
    private final String path;

    public MusicBean(String name, String path) {
        this.name = name;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }
}
