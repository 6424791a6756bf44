package com.welvevan.aohang193.entity;

/**
 * Marker event posted after home or company was saved.
 */
public class HomeSetEvent {
}
