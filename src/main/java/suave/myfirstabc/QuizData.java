/*
 * Holds the quiz content as static tables of prompts, each prompt paired with a row of four
 * drawable ids. quizQuesAct1 and quizImagesAct1 line up by index for words, and quizQuesAct2 and
 * quizImagesAct2 line up by index for the letters A to Z, so index i in a prompt array selects row
 * i in its image table. There are no methods, so callers read the arrays directly. Because the
 * fields are public, static and not final, any code can replace or edit them, and every reader
 * sees the change.
 */
package suave.myfirstabc;

/**
 * Contains all the database of quiz pics
 */

public class QuizData {

    /**
     * Holds three words per letter, in alphabetical letter order, 78 entries in all, so a word's
     * index is 3 × letter index + its position within that letter. Example: Hammer is H (letter
     * index 7) and the second of its three words (position 1), so it sits at 7 × 3 + 1 = 22. Index
     * 22 is also the Hammer row of quizImagesAct1, whose row comments follow this same order.
     */
    public static String[] quizQuesAct1 = {
            "Apple", "Ant", "Aeroplane",
            "Bird", "Bicycle", "Bear",
            "Clock", "Computer", "Cat",
            "Dog", "Deer", "Dolphin",
            "Elephant", "Earth", "Egg",
            "Frog", "Fox", "Fish",
            "Giraffe", "Gift", "Ghost",
            "House", "Hammer", "Hamburger",
            "Ice Cream", "Igloo", "Island",
            "Juice", "Jelly Fish", "Jewellery",
            "Kite", "King", "Key",
            "Lion", "Lamp", "Leaf",
            "Mouse", "Milk", "Mail",
            "Nest", "Nurse", "Newspaper",
            "Owl", "Octopus", "Orange",
            "Penguin","Pizza", "Panda",
            "Queen", "Question Mark", "Quarter",
            "Rabbit", "Robot", "Reddish",
            "Ship", "Snowman", "Snail",
            "Tree", "Turtle", "Train",
            "Umbrella", "Unicorn", "UFO",
            "Volcano", "Vase", "Vest",
            "Watermelon", "Window", "Whale",
            "Xylophone", "X-Ray", "Xiphias",
            "Yarn", "Yo-yo", "Yark",
            "Zebra", "Zigzag", "Zipper"
    };


    /**
     * Each row holds four different drawable ids and is commented with its word. The rows run in
     * quizQuesAct1 order from Apple to Island, 27 rows in all. The first id of each row follows
     * letter index + 26 × position within the letter. For Hammer (H = 7, position 1) that is 7 +
     * 26 = 33, and its row starts with word_pic_img_33. The other three ids are taken from ids
     * used elsewhere in the table, so one drawable can appear in several rows; word_pic_img_15
     * appears in the Apple, Bird, Earth and Frog rows.
     */
    public static int[][] quizImagesAct1 =
            {
                    //Apple
                    {
                            R.drawable.word_pic_img_00,       //00
                            R.drawable.word_pic_img_08,       //08
                            R.drawable.word_pic_img_15,       //15
                            R.drawable.word_pic_img_20        //20
                    },
                    //Ant
                    {
                            R.drawable.word_pic_img_26,         //26
                            R.drawable.word_pic_img_65,         //65
                            R.drawable.word_pic_img_05,         //05
                            R.drawable.word_pic_img_72,         //72
                    },
                    //Aeroplane
                    {
                            R.drawable.word_pic_img_52,         //52
                            R.drawable.word_pic_img_13,         //13
                            R.drawable.word_pic_img_19,      //19
                            R.drawable.word_pic_img_50          //50
                    },
                    //Bird
                    {
                            R.drawable.word_pic_img_01,         //01
                            R.drawable.word_pic_img_15,         //15
                            R.drawable.word_pic_img_44,      //44
                            R.drawable.word_pic_img_30          //30
                    },
                    //Bicycle
                    {
                            R.drawable.word_pic_img_27,         //   27
                            R.drawable.word_pic_img_12,         //   12
                            R.drawable.word_pic_img_31,      //   31
                            R.drawable.word_pic_img_65          //   65
                    },
                    //Bear
                    {
                            R.drawable.word_pic_img_53,         //   53
                            R.drawable.word_pic_img_10,         //   10
                            R.drawable.word_pic_img_51,      //   51
                            R.drawable.word_pic_img_43          //   43
                    },
                    //Clock
                    {
                            R.drawable.word_pic_img_02,         //   02
                            R.drawable.word_pic_img_01,         //   01
                            R.drawable.word_pic_img_76,      //   76
                            R.drawable.word_pic_img_21          //   21
                    },
                    //Computer
                    {
                            R.drawable.word_pic_img_28,         //   28
                            R.drawable.word_pic_img_22,         //   22
                            R.drawable.word_pic_img_01,      //   01
                            R.drawable.word_pic_img_50          //   50
                    },
                    //Cat
                    {
                            R.drawable.word_pic_img_54,         //   54
                            R.drawable.word_pic_img_43,         //   43
                            R.drawable.word_pic_img_25,      //   25
                            R.drawable.word_pic_img_77          //   77
                    },
                    //Dog
                    {
                            R.drawable.word_pic_img_03,         //   03
                            R.drawable.word_pic_img_09,         //   09
                            R.drawable.word_pic_img_00,      //   00
                            R.drawable.word_pic_img_54          //   54
                    },
                    //Deer
                    {
                            R.drawable.word_pic_img_29,         //   29
                            R.drawable.word_pic_img_32,         //   32
                            R.drawable.word_pic_img_02,      //   02
                            R.drawable.word_pic_img_19          //   19
                    },
                    //Dolphin
                    {
                            R.drawable.word_pic_img_55,       //55
                            R.drawable.word_pic_img_50,       //50
                            R.drawable.word_pic_img_22,          //22
                            R.drawable.word_pic_img_74           //74
                    },
                    //Elephant
                    {
                            R.drawable.word_pic_img_04,       //04
                            R.drawable.word_pic_img_34,       //34
                            R.drawable.word_pic_img_64,          //64
                            R.drawable.word_pic_img_19           //19
                    },
                    //Earth
                    {
                            R.drawable.word_pic_img_30,         //30
                            R.drawable.word_pic_img_05,         //05
                            R.drawable.word_pic_img_61,      //61
                            R.drawable.word_pic_img_15          //15
                    },
                    //Egg
                    {
                            R.drawable.word_pic_img_56,         //56
                            R.drawable.word_pic_img_23,         //23
                            R.drawable.word_pic_img_01,      //01
                            R.drawable.word_pic_img_60          //60
                    },
                    //Frog
                    {
                            R.drawable.word_pic_img_05,         //05
                            R.drawable.word_pic_img_23,         //23
                            R.drawable.word_pic_img_15,      //15
                            R.drawable.word_pic_img_66          //66
                    },
                    //Fox
                    {
                            R.drawable.word_pic_img_31,         //31
                            R.drawable.word_pic_img_20,         //20
                            R.drawable.word_pic_img_12,      //12
                            R.drawable.word_pic_img_49          //49
                    },
                    //Fish
                    {
                            R.drawable.word_pic_img_57,         //57
                            R.drawable.word_pic_img_41,         //41
                            R.drawable.word_pic_img_77,      //77

                            R.drawable.word_pic_img_34          //34
                    },
                    //Giraffe
                    {
                            R.drawable.word_pic_img_06,         //06
                            R.drawable.word_pic_img_66,         //66
                            R.drawable.word_pic_img_26,      //26
                            R.drawable.word_pic_img_56          //56
                    },
                    //Gift
                    {
                            R.drawable.word_pic_img_32,       //32
                            R.drawable.word_pic_img_00,       //00
                            R.drawable.word_pic_img_37,          //37
                            R.drawable.word_pic_img_76           //76
                    },
                    //Ghost
                    {
                            R.drawable.word_pic_img_58,       //58
                            R.drawable.word_pic_img_01,       //01
                            R.drawable.word_pic_img_28,          //28
                            R.drawable.word_pic_img_76           //76
                    },
                    //House
                    {
                            R.drawable.word_pic_img_07,         //07
                            R.drawable.word_pic_img_43,         //43
                            R.drawable.word_pic_img_65,      //65
                            R.drawable.word_pic_img_27          //27
                    },
                    //Hammer
                    {
                            R.drawable.word_pic_img_33,       //33
                            R.drawable.word_pic_img_02,       //02
                            R.drawable.word_pic_img_67,          //67
                            R.drawable.word_pic_img_54           //54
                    },
                    //Hamburger
                    {
                            R.drawable.word_pic_img_59,       //59
                            R.drawable.word_pic_img_00,       //00
                            R.drawable.word_pic_img_21,          //21
                            R.drawable.word_pic_img_74           //74
                    },
                    //Ice Cream
                    {
                            R.drawable.word_pic_img_08,         //08
                            R.drawable.word_pic_img_68,         //68
                            R.drawable.word_pic_img_12,      //12
                            R.drawable.word_pic_img_32          //32
                    },
                    //Igloo
                    {
                            R.drawable.word_pic_img_34,       //34
                            R.drawable.word_pic_img_45,       //45
                            R.drawable.word_pic_img_02,          //02
                            R.drawable.word_pic_img_14           //14
                    },
                    //Island
                    {
                            R.drawable.word_pic_img_60,       //60
                            R.drawable.word_pic_img_20,       //20
                            R.drawable.word_pic_img_31,          //31
                            R.drawable.word_pic_img_46           //46
                    }

            };

    /**
     * Holds the 26 capital letters in order, so index 0 is A and index 25 is Z. Index i selects
     * row i of quizImagesAct2; for example, H at index 7 selects the row that starts with
     * word_pic_img_07.
     */
    public static String[] quizQuesAct2 = {
            "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"
    };

    /**
     * Holds 26 rows, one per letter, with no per-row comments. Row i begins with word_pic_img_i
     * (00 to 25). For A to I, this is the same id that begins the row of that letter's first word
     * in quizImagesAct1; C gives 02, as in Clock's row. The other three ids of row i copy the last
     * three of quizImagesAct1 row i, except where one would equal the new first id. Row 9 uses 03
     * in place of 09, and row 15 uses 17 in place of 15, so all four ids in every row stay
     * different.
     */
    public static int[][] quizImagesAct2 =
            {
                    {
                            R.drawable.word_pic_img_00,          //00
                            R.drawable.word_pic_img_08,          //08
                            R.drawable.word_pic_img_15,          //15
                            R.drawable.word_pic_img_20           //20
                    },

                    {
                            R.drawable.word_pic_img_01,          //01
                            R.drawable.word_pic_img_65,          //65
                            R.drawable.word_pic_img_05,          //05
                            R.drawable.word_pic_img_72           //72
                    },

                    {
                            R.drawable.word_pic_img_02,          //02
                            R.drawable.word_pic_img_13,          //13
                            R.drawable.word_pic_img_19,          //19
                            R.drawable.word_pic_img_50           //50
                    },

                    {
                            R.drawable.word_pic_img_03,          //03
                            R.drawable.word_pic_img_15,          //15
                            R.drawable.word_pic_img_44,          //44
                            R.drawable.word_pic_img_30           //30
                    },

                    {
                            R.drawable.word_pic_img_04,          //04
                            R.drawable.word_pic_img_12,          //12
                            R.drawable.word_pic_img_31,          //31
                            R.drawable.word_pic_img_65           //65
                    },

                    {
                            R.drawable.word_pic_img_05,          //05
                            R.drawable.word_pic_img_10,          //10
                            R.drawable.word_pic_img_51,          //51
                            R.drawable.word_pic_img_43           //43
                    },

                    {
                            R.drawable.word_pic_img_06,          //06
                            R.drawable.word_pic_img_01,          //01
                            R.drawable.word_pic_img_76,          //76
                            R.drawable.word_pic_img_21           //21
                    },

                    {
                            R.drawable.word_pic_img_07,          //07
                            R.drawable.word_pic_img_22,          //22
                            R.drawable.word_pic_img_01,          //01
                            R.drawable.word_pic_img_50           //50
                    },

                    {
                            R.drawable.word_pic_img_08,          //08
                            R.drawable.word_pic_img_43,          //43
                            R.drawable.word_pic_img_25,          //25
                            R.drawable.word_pic_img_77           //77
                    },

                    {
                            R.drawable.word_pic_img_09,          //09
                            R.drawable.word_pic_img_03,          //03
                            R.drawable.word_pic_img_00,          //00
                            R.drawable.word_pic_img_54           //54
                    },

                    {
                            R.drawable.word_pic_img_10,          //10
                            R.drawable.word_pic_img_32,          //32
                            R.drawable.word_pic_img_02,          //02
                            R.drawable.word_pic_img_19           //19
                    },

                    {
                            R.drawable.word_pic_img_11,          //11
                            R.drawable.word_pic_img_50,          //50
                            R.drawable.word_pic_img_22,          //22
                            R.drawable.word_pic_img_74           //74
                    },

                    {
                            R.drawable.word_pic_img_12,          //12
                            R.drawable.word_pic_img_34,          //34
                            R.drawable.word_pic_img_64,          //64
                            R.drawable.word_pic_img_19           //19
                    },

                    {
                            R.drawable.word_pic_img_13,          //13
                            R.drawable.word_pic_img_05,          //05
                            R.drawable.word_pic_img_61,          //61
                            R.drawable.word_pic_img_15           //15
                    },

                    {
                            R.drawable.word_pic_img_14,          //14
                            R.drawable.word_pic_img_23,          //23
                            R.drawable.word_pic_img_01,          //01
                            R.drawable.word_pic_img_60           //60
                    },

                    {
                            R.drawable.word_pic_img_15,          //15
                            R.drawable.word_pic_img_23,          //23
                            R.drawable.word_pic_img_17,          //17
                            R.drawable.word_pic_img_66           //66
                    },

                    {
                            R.drawable.word_pic_img_16,          //16
                            R.drawable.word_pic_img_20,          //20
                            R.drawable.word_pic_img_12,          //12
                            R.drawable.word_pic_img_49           //49
                    },

                    {
                            R.drawable.word_pic_img_17,          //17
                            R.drawable.word_pic_img_41,          //41
                            R.drawable.word_pic_img_77,          //77
                            R.drawable.word_pic_img_34           //34
                    },

                    {
                            R.drawable.word_pic_img_18,          //18
                            R.drawable.word_pic_img_66,          //66
                            R.drawable.word_pic_img_26,          //26
                            R.drawable.word_pic_img_56           //56
                    },

                    {
                            R.drawable.word_pic_img_19,          //19
                            R.drawable.word_pic_img_00,          //00
                            R.drawable.word_pic_img_37,          //37
                            R.drawable.word_pic_img_76           //76
                    },

                    {
                            R.drawable.word_pic_img_20,          //20
                            R.drawable.word_pic_img_01,          //01
                            R.drawable.word_pic_img_28,          //28
                            R.drawable.word_pic_img_76           //76
                    },

                    {
                            R.drawable.word_pic_img_21,          //21
                            R.drawable.word_pic_img_43,          //43
                            R.drawable.word_pic_img_65,          //65
                            R.drawable.word_pic_img_27           //27
                    },

                    {
                            R.drawable.word_pic_img_22,          //22
                            R.drawable.word_pic_img_02,          //02
                            R.drawable.word_pic_img_67,          //67
                            R.drawable.word_pic_img_54           //54
                    },

                    {
                            R.drawable.word_pic_img_23,          //23
                            R.drawable.word_pic_img_00,          //00
                            R.drawable.word_pic_img_21,          //21
                            R.drawable.word_pic_img_74           //74
                    },

                    {
                            R.drawable.word_pic_img_24,          //24
                            R.drawable.word_pic_img_68,          //68
                            R.drawable.word_pic_img_12,          //12
                            R.drawable.word_pic_img_32           //32
                    },

                    {
                            R.drawable.word_pic_img_25,          //25
                            R.drawable.word_pic_img_45,          //45
                            R.drawable.word_pic_img_02,          //02
                            R.drawable.word_pic_img_14           //14
                    }
            };


}
