/*
 * Holds one key-value pair as a Map.Entry with a fixed key and a replaceable value; ScoreClient
 * fills it with a username and a score.
 */
package com.ralraria.beergame.core.network;

import java.util.Map;

/**
 * Класс для организации ключ-значение
 */
public class MapEntry implements Map.Entry {

	private final Object key;
    private Object value;

    public MapEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    public Object getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }

    /**
     * Stores the new value and returns the one it replaced.
     */
    public Object setValue(Object value) {
        Object oldValue = this.value;
        this.value = value;
        return oldValue;
    }
    
}
