package com.landevel.client.framework.tools;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The text table that both games fill at start: PMain reads the texts file into a 20000-char
 * buffer and parses it with new StringMap(text, '\n', '=').
 */
public class TextTableTest {

    private static StringMap load(String file) {
        char[] buf = new char[20000];
        file.getChars(0, file.length(), buf, 0);
        StringBuffer texts = new StringBuffer();
        texts.append(buf);
        return new StringMap(texts.toString(), '\n', '=');
    }

    @Test
    public void valuesByKeyMissingKeyAndLineWithoutSeparator() {
        StringMap texts = load("GameName=Backgammon\r\nno separator here\nError=Error\nAppLoading1=Loading...\n");
        assertEquals("Backgammon", texts.get("GameName"));
        assertEquals("Error", texts.get("Error"));
        assertEquals("Loading...", texts.get("AppLoading1"));
        assertEquals("", texts.get("NoSuchKey"));
        assertEquals("", texts.get("no separator here"));
        assertEquals(3, texts.size());
    }
}
