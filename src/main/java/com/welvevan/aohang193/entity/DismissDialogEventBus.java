package com.welvevan.aohang193.entity;

/**
 * Marker event posted when a map settings dialog closes, so the map applies the settings again.
 */
public class DismissDialogEventBus {
}
