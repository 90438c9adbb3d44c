/*
 * Extends the user profile with a score that is saved, loaded and cleared together with the base
 * profile fields.
 */
package com.landevel.client.framework.mrdframework.model;

import com.landevel.client.framework.model.UserProfile;
import com.landevel.client.framework.tools.DataBuffer;

public class Progress extends UserProfile {
    private int score;

    public Progress() {
        this.score = 0;
    }

    public void writeProfile(DataBuffer output) {
        super.writeProfile(output);

        // The score is written only while the profile is active, so readProfile must see the same
        // isActive() result or every field after it shifts.
        if (isActive()) {
            output.writeInt2(score);
        }
    }

    public void readProfile(DataBuffer input) {
        super.readProfile(input);

        if (isActive()) {
            score = input.readInt2();
        }
    }

    public void reset() {
        super.reset();

        // Cleared after the base reset, so a reset profile starts again at a score of zero.
        score = 0;
    }

    public final void setScore(int score) {
        this.score = score;
    }

    public final int getScore() {
        return score;
    }
}
