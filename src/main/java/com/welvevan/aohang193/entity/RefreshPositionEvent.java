/*
 * Marker class with no fields; only its type carries meaning.
 */
package com.welvevan.aohang193.entity;

public class RefreshPositionEvent {
}
