/*
 * Declares the text of a ten-question personality quiz, plus its intro, start button and closing
 * prompt, as editable entries in a common Forge config file. The constructor fills one shared
 * static builder and stores each returned ConfigValue in a public static field so other code can
 * read the current text. It then builds the spec and registers it. Each question gets its own
 * section holding the question and its four choices, and none of the fields can be read until the
 * constructor has run.
 */
package dev.janna.waifu.mod.pixelmagics;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;

class QuizQuestions {

    /**
     * Every entry is defined on this one builder, and it is built only once, at the end of the
     * constructor, so every define, push and pop must come before that call.
     */
    protected static final ForgeConfigSpec.Builder CONF = new ForgeConfigSpec.Builder();

    /**
     * These stay null until the constructor runs. After that, each one's get() gives the value
     * from the file, or the default given here when the key is missing. qN holds question N, and
     * qNa to qNd hold its choices under keys C1 to C4.
     */
    public static ForgeConfigSpec.ConfigValue<String> q1,
            q1a, q1b, q1c, q1d,
            q2, q2a, q2b, q2c, q2d,
            q3, q3a, q3b, q3c, q3d,
            q4, q4a, q4b, q4c, q4d,
            q5, q5a, q5b, q5c, q5d,
            q6, q6a, q6b, q6c, q6d,
            q7, q7a, q7b, q7c, q7d,
            q8, q8a, q8b, q8c, q8d,
            q9, q9a, q9b, q9c, q9d,
            q10, q10a, q10b, q10c, q10d, start, startc1, preend;

    public QuizQuestions() {
        // These three keys sit at the top level of the file because no section has been pushed
        // yet.
        start = CONF.define("Start",
                "Welcome! This is the portal that leads to the world inhabited only by Pok\u00e9mon."
                + " Beyond this gateway, many new adventures and" +
                " fresh experiences await your arrival! Before you depart for adventure, you must answer some questions."
        );
        startc1 = CONF.define("StartButton", "Start the Test");
        preend = CONF.define("Fine-Tuning","How you feel about your personality?");
        // The comment attaches to the next thing defined, which is the Quiz-1 section opened
        // below.
        CONF.comment("-----------------Quiz Questions-----------------");

        // Each question opens its own section, so the keys land at paths like Quiz-1.C1. This lets
        // Q and C1 to C4 be reused in every section without clashing.
        CONF.push("Quiz-1");
        q1 = CONF.define("Q1", "A test is coming up. How do you study for it?");
        q1a = CONF.define("C1", "Study hard.");
        q1b = CONF.define("C2", "At the last second.");
        q1c = CONF.define("C3",  "Ignore it and play.");
        q1d = CONF.define("C4",  "Don't care, i will cheat.");
        // pop closes the current section and returns the builder, so the chained push opens the
        // next section at the top level instead of nesting it inside the previous one.
        CONF.pop().push("Quiz-2");
        q2 = CONF.define("Q2", "A friend brought over something you'd forgotten. How do you thank your friend?");
        q2a = CONF.define("C1", "Say thank you regularly.");
        q2b = CONF.define("C2", "Say thanks with a joke.");
        q2c = CONF.define("C3", "Say thanks, but be cool.");
        q2d = CONF.define("C4", "I don't have friends");
        CONF.pop().push("Quiz-3");
        q3 = CONF.define("Q3", "A delinquent is hassling a girl on a busy street! What will you do?");
        q3a = CONF.define("C1", "Help without hesitation.");
        q3b = CONF.define("C2", "Help, even if scared.");
        q3c = CONF.define("C3", "Call the police.");
        q3d = CONF.define("C4", "Do nothing out of fear.");
        CONF.pop().push("Quiz-4");
        q4 = CONF.define("Q4", "A foreign person has started up a conversation with you. To be honest, you don't have a clue what this fellow is saying. How do you reply?");
        q4a = CONF.define("C1","Haha! Yes. Very funny! ");
        q4b = CONF.define("C2","Um, could you say that again?");
        q4c = CONF.define("C3","Right...well I gotta go.");
        q4d = CONF.define("C4","Huh? me bed ad englis");
        CONF.pop().push("Quiz-5");
        q5 = CONF.define("Q5","Grab any finger on your left hand. Which digit did you grab?");
        q5a =  CONF.define("C1","Thumb");
        q5b =  CONF.define( "C2","Index finger.");
        q5c =  CONF.define("C3","Middle finger.");
        q5d =  CONF.define("C4","Ring or Little finger.");
        CONF.pop().push("Quiz-6");
        q6 = CONF.define("Q6","It's a pleasant day at the beach. How do you feel?");
        q6a = CONF.define("C1","This feels great!");
        q6b = CONF.define("C2","Snore...");
        q6c =CONF.define("C3","I want to go home soon!");
        q6d =  CONF.define("C4","I need ice cream!");
        CONF.pop().push("Quiz-7");
        q7  = CONF.define("Q7","It's a weekend, but no one will play with you. What do you do?");
        q7a = CONF.define("C1","Go on a trip.");
        q7b = CONF.define("C2", "Hang around vacantly.");
        q7c = CONF.define("C3","Huddle in a corner.");
        q7d = CONF.define("C4","Wait for someone.");
        CONF.pop().push("Quiz-8");
        q8 = CONF.define("Q8","There is a bucket. If you put water in it, how high will you fill it?");
        q8a = CONF.define("C1","Full.");
        q8b = CONF.define("C2","Half.");
        q8c = CONF.define("C3","A little.");
        q8d = CONF.define("C4","I drink the water instead.");
        CONF.pop().push("Quiz-9");
        q9 = CONF.define( "Q9","Your friend is being bullied! What do you do?");
        q9a = CONF.define( "C1","Face up to the bully.");
        q9b = CONF.define( "C2","Caution the bully from afar.");
        q9c = CONF.define( "C3","Heckle the bully from behind.");
        q9d = CONF.define( "C4","Do nothing. My friend is strong.");
        CONF.pop().push("Quiz-10");
        q10 = CONF.define( "Q10","You win a lottery! What do you do with the money?");
        q10a = CONF.define( "C1","Spend it now.");
        q10b = CONF.define( "C2","Save it.");
        q10c = CONF.define( "C3","Give it away.");
        q10d = CONF.define( "C4","You lost the receipt.");
        // This returns to the top level, so pushes and pops balance before build. The registered
        // name contains a folder and resolves under the config directory.
        CONF.pop();
        // Register the config
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, CONF.build(), "janna/questions.waifu.toml");
    }
}
