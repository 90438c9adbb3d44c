package com.landevel.client.sudoku2.model;

import com.landevel.client.framework.mc4framework.model.KeyValue;

/**
 * One story level: key = title, value = text key shown before the level, name = text key shown
 * after it, value2 = the puzzle difficulty (0-4) the level is played at.
 */
public final class NamedValue extends KeyValue {
    public String name;
    public int value2;
}
