/*
 * Configures the Sudoku game for the framework's game list: it supplies the game, options and
 * profile objects through factory methods, fixed parameters such as ids and the base bet, and the
 * level and timer tables. onUpdate fills the level entries through addLevel, and onFinish fills
 * the timer ranges through addTimer, each in call order. onInitialized sets two checksum values on
 * an inherited object.
 */
package com.landevel.client.sudoku2.model;

import com.landevel.client.framework.mc4framework.model.GameListModel;
import com.landevel.client.framework.mc4framework.model.IntRange;
import com.landevel.client.framework.model.Game;
import com.landevel.client.framework.model.GameOptions;
import com.landevel.client.framework.model.UserProfile;

/** 游戏数据配置
*/
public final class SudokuGameConfig extends GameListModel {
    public SudokuGameConfig() { }

    // 资源提取函数
    public final void onInitialized() {
        // The two values are passed as given to the inherited checksum object.
        checksum.setValueA(42739);
        checksum.setValueB(42967);
    }

    // 多态生成函数
    public final Game newGame() { return new SudokuGameModel(); }
    public final GameOptions createOptions() { return new GameSettings(); }
    /**
     * The profile is a SudokuStatsModel, which carries the per-level play statistics.
     */
    public final UserProfile createProfile() { return new SudokuStatsModel(); }

    // 游戏超参数
    public final int getInitialProfileCount() { return 3; }
    public final int getBaseBet() { return 500; }
    public final int getMaxProfiles() { return 1; }
    public final int getGameId() { return 7; }
    public final int getGameVersion() { return 2; }

    // 装入各关卡
    public final void onUpdate() {
        // Entries are added in call order, so this order decides each level's position in the
        // list. The last argument groups them: two levels use 0, three use 1, three use 2, two use
        // 3 and one uses 4.
        addLevel("Training", "Level01Before", "Level01After", 0);
        addLevel("Fire", "Level02Before", "Level02After", 0);

        addLevel("Mysterious Stranger", "Level03Before", "Level03After", 1);
        addLevel("Tragedy", "Level04Before", "Level04After", 1);
        addLevel("Journey Begins", "Level05Before", "Level05After", 1);

        addLevel("Assassins", "Level06Before", "Level06After", 2);
        addLevel("Over the Bridge", "Level07Before", "Level07After", 2);
        addLevel("Haunted Forest", "Level08Before", "Level08After", 2);

        addLevel("Dragon Guardian", "Level09Before", "Level09After", 3);
        addLevel("The Emperor's Army", "Level10Before", "Level10After", 3);

        addLevel("The Evil Emperor", "Level11Before", "Level11After", 4);
    }

    // 登记各关卡的计时设置
    public final void onFinish() {
        // The first arguments run from 0 to 10, eleven ranges, the same count as the levels that
        // onUpdate adds. The second argument is always empty here, and addTimer does not use it.
        addTimer(0,"",-1);
        addTimer(1,"",60);
        addTimer(2,"",-1);
        addTimer(3,"",600);
        addTimer(4,"",360);
        addTimer(5,"",-1);
        addTimer(6,"",600);
        addTimer(7,"",360);
        addTimer(8,"",-1);
        addTimer(9,"",600);
        addTimer(10,"",-1);
    }

    // 追加关卡数据
    private void addLevel(String bvalue, String value, String name, int level) {
        // The parameters map by position: the first becomes key, the second value, the third name
        // and the fourth value2.
        NamedValue move = new NamedValue();
        move.key = bvalue; move.value = value; move.name = name; move.value2 = level;
        super.addEntry(move);
    }

    // 追加计时器
    private void addTimer(int low, String type, int period) {
        // low is stored as min and period as max. The type argument is not stored.
        IntRange link = new IntRange();
        link.min = low; link.max = period;
        super.addLink(link);
    }

    // 游戏可用性
    public final boolean isEnabled() { return enabled; }

    /// 游戏配置数据
    private boolean enabled = true;
}
