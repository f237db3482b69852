// Stand-in for the app's backend, not the real server: the fixed content the stand-in offers.
package standin.backend;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Sticker packs, filter packs, levels, badges, game challenges, daily challenge prompts and the
 * word lists of the name and text checks. The art of every item is drawn by Images.
 */
final class Catalog {

    private Catalog() {
    }

    static final class Pack {
        final String id;
        final String name;
        final boolean animated;
        final boolean visible;
        /** Followers needed before the pack unlocks; 0 for a free pack. */
        final int invitesRequired;
        final List<String> stickers;

        Pack(String id, String name, boolean animated, boolean visible, int invitesRequired, String... stickers) {
            this.id = id;
            this.name = name;
            this.animated = animated;
            this.visible = visible;
            this.invitesRequired = invitesRequired;
            this.stickers = Arrays.asList(stickers);
        }

        String extension() {
            return animated ? ".gif" : ".png";
        }
    }

    /**
     * The avatars are the stickers of the pack named "Default", which the store does not list. The
     * locked packs unlock at the follower counts of levels 3 and 5, which name them as rewards.
     */
    static final List<Pack> PACKS = Arrays.asList(
            new Pack("default", "Default", false, false, 0, "pattern_circles", "avatar_cat", "avatar_dog", "avatar_robot",
                    "avatar_alien", "avatar_star", "avatar_monster", "avatar_ghost"),
            new Pack("doodles", "Doodles", false, true, 0, "heart", "star", "smile", "cloud", "flower"),
            new Pack("sparkles", "Sparkles", true, true, 0, "twinkle", "pulse", "wobble"),
            new Pack("space", "Space", false, true, 3, "rocket", "planet", "moon", "comet"),
            new Pack("monsters", "Monsters", false, true, 10, "blob", "horns", "eyeball", "tentacle"));

    static Pack pack(String nameOrId) {
        for (Pack pack : PACKS) {
            if (pack.name.equalsIgnoreCase(nameOrId) || pack.id.equalsIgnoreCase(nameOrId)) {
                return pack;
            }
        }
        return null;
    }

    /** Followers needed for levels 1 to 14 (index 0 is level 1). */
    static final int[] LEVEL_FOLLOWERS = {0, 1, 3, 5, 10, 20, 35, 50, 75, 100, 150, 200, 300, 500};

    static int levelFor(int followers) {
        int level = 1;
        for (int i = 0; i < LEVEL_FOLLOWERS.length; i++) {
            if (followers >= LEVEL_FOLLOWERS[i]) {
                level = i + 1;
            }
        }
        return level;
    }

    /** The feature rewards of a level, by the names LevelRewardRegistry knows. */
    static List<String> featuresOf(int level) {
        switch (level) {
            case 2:
                return Arrays.asList("giphy");
            case 3:
                return Arrays.asList("filters");
            case 4:
                return Arrays.asList("photo");
            default:
                return level >= 11 ? Arrays.asList("icon") : Arrays.<String>asList();
        }
    }

    static final class FilterPackDef {
        final String id;
        final String name;
        final int shuffleMode;
        final int sponsored;
        /** Columns of filters; each filter is "anchorPoint:offsetX:offsetY:scale". */
        final String[][] filters;

        FilterPackDef(String id, String name, int shuffleMode, int sponsored, String[][] filters) {
            this.id = id;
            this.name = name;
            this.shuffleMode = shuffleMode;
            this.sponsored = sponsored;
            this.filters = filters;
        }
    }

    static final List<FilterPackDef> FILTER_PACKS = Arrays.asList(
            new FilterPackDef("party", "Party Faces", 0, 0, new String[][] {
                {"leftEye:0:0:0.5", "rightEye:0:0:0.5"}, {"nose:0:0:0.6"}, {"frame:0:0:1.0"}}),
            new FilterPackDef("critters", "Critter Ears", 1, 0, new String[][] {
                {"midEye:0:-1.2:1.4"}, {"mouth:0:0.2:0.8"}}));

    static final class BadgeDef {
        final String id;
        final String name;
        final String description;
        /** Level ids "1", "2", "3" with these thresholds. */
        final int[] thresholds;

        BadgeDef(String id, String name, String description, int... thresholds) {
            this.id = id;
            this.name = name;
            this.description = description;
            this.thresholds = thresholds;
        }
    }

    /** The badges every badge group offers; games award them through updateBadgesAchieved. */
    static final List<BadgeDef> BADGES = Arrays.asList(
            new BadgeDef("player", "Player", "Play a game", 1, 5, 20),
            new BadgeDef("highscore", "High Score", "Beat your best score", 1, 3, 10),
            new BadgeDef("challenger", "Challenger", "Share a challenge result", 1, 5, 15));

    static final class Game {
        final String id;
        final String title;
        final String text;

        Game(String id, String title, String text) {
            this.id = id;
            this.title = title;
            this.text = text;
        }
    }

    static final List<Game> GAMES = Arrays.asList(
            new Game("catch-the-stars", "Catch the Stars", "Catch as many stars as you can!"),
            new Game("memory-match", "Memory Match", "Find all the pairs before time runs out!"));

    /** The GIF ids the GIF picker page offers and /v1/gifs/<id> knows. */
    static final List<String> GIFS = Arrays.asList("hop", "spin", "wave");

    static final List<String> CHALLENGES = Arrays.asList(
            "Draw your dream pet!", "Draw a monster having a picnic", "Design your own planet",
            "Draw the best pizza ever", "Draw a robot who loves to dance", "Draw your favourite weather",
            "Draw an underwater city");

    /** Words the name and text checks refuse, with their -s, -ed, -ing and -y forms. */
    static final List<String> BAD_WORDS = Arrays.asList(
            "idiot", "stupid", "dumb", "loser", "ugly", "hate", "damn", "crap", "suck", "shutup", "fart");

    static boolean isBadWord(String word) {
        String lower = word.toLowerCase(Locale.ROOT);
        for (String bad : BAD_WORDS) {
            if (lower.equals(bad) || lower.matches(bad + "(s|es|ed|d|er|ers|ing|y)")) {
                return true;
            }
        }
        return false;
    }

    /** First names that make a user name look like a real name (a name followed by a surname). */
    static final List<String> FIRST_NAMES = Arrays.asList(
            "olivia", "emma", "amelia", "ava", "mia", "isla", "sophia", "grace", "lily", "ella", "noah", "oliver",
            "george", "leo", "harry", "jack", "james", "liam", "lucas", "william", "john", "mary", "david", "sarah");

    static final List<String> ADJECTIVES = Arrays.asList(
            "Happy", "Sparkly", "Zippy", "Cosmic", "Sunny", "Bouncy", "Fuzzy", "Mighty", "Jolly", "Brave");

    static final List<String> ANIMALS = Arrays.asList(
            "Panda", "Otter", "Fox", "Koala", "Dragon", "Penguin", "Llama", "Tiger", "Owl", "Dolphin");

    /** Whether any word of a text or name ("StupidCat" is "Stupid" and "Cat") is a bad word. */
    static boolean containsBadWord(String text) {
        for (String word : text.split("(?<=\\p{Ll})(?=\\p{Lu})|[^\\p{L}]+")) {
            if (isBadWord(word)) {
                return true;
            }
        }
        return false;
    }

    /** Masks each bad word of the text with asterisks, keeping everything else as written. */
    static String filter(String text) {
        if (text == null) {
            return null;
        }
        Matcher matcher = WORD.matcher(text);
        StringBuilder filtered = new StringBuilder();
        while (matcher.find()) {
            matcher.appendReplacement(filtered, isBadWord(matcher.group()) ? "*".repeat(matcher.group().length()) : "$0");
        }
        matcher.appendTail(filtered);
        return filtered.toString();
    }

    private static final Pattern WORD = Pattern.compile("\\p{L}+");
}
