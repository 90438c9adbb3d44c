/*
 * Plain holder of mode, level and text, defaulting to 0, 1 and empty.
 */
package com.landevel.client.sudoku2.model;

// 使用的游戏配置数据结构
public final class Setting
{
    public Setting() {}
    // 以下成员分别表示出题方式、关卡等级、字符串存储
    public int mode = 0, level = 1;
    public String text = "";
}
