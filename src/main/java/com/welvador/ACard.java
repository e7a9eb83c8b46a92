/*
 * Models one preposition quiz card: a question, up to four correct prepositions (the string "no"
 * marks an empty slot), hints, notes and four answer options. Two constructors take fresh card
 * data and fill the missing options with random distractors from PREPOSITIONS. The third restores
 * a card whose options and picks are already known, and only marks which options are correct.
 * buildOptions appends to givenPrepositions and allOptions, and each constructor but the empty one
 * calls it once. Because the class is Serializable, its non-static fields, including those lists,
 * are written with each card.
 */
package com.welvador;


import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;

public class ACard implements Serializable
{
    /**
     * Each entry pairs a preposition with a case letter after '+', so a two-case preposition
     * appears twice; "an+A" and "an+D" are distinct strings, and choosing one as given still
     * leaves the other available as a distractor. The 36 entries leave at least 32 candidates
     * after up to four givens are removed.
     */
    public static final String[] PREPOSITIONS = {"bis+A", "durch+A", "entlang+A", "für+A", "gegen+A", "ohne+A", "um+A", "an+A", "an+D", "auf+A", "auf+D", "in+A", "in+D", "hinter+A", "hinter+D",
            "neben+A", "neben+D", "über+A", "über+D", "unter+A", "unter+D", "zwischen+A", "zwischen+D", "vor+A", "vor+D", "ab+D", "aus+D", "außer+D", "bei+D", "gegenüber+D", "mit+D", "nach+D", "seit+D", "von+D", "zu+D", "wegen+G"};
    
    /**
     * Static, so shared by every card and not included when a card is serialized.
     */
    public static int dativeCount = 0;
    public static int wrongCount = 0;
    
    public int cardNumber;
    public int level;
    
    public byte mode = 0;
    
    /**
     * Set only by markOptionGiven on the restore path; cards built with random distractors leave
     * them false.
     */
    public boolean optionOneGiven = false;
    public boolean optionTwoGiven = false;
    public boolean optionThreeGiven = false;
    public boolean optionFourGiven = false;
    
    /**
     * Written through setOptionFlag, which maps option numbers 1 to 4 onto these fields.
     */
    public boolean flagOne = false;
    public boolean flagTwo = false;
    public boolean flagThree = false;
    public boolean flagFour = false;
    
    public boolean showHint = false;
    public boolean showNote = false;
    
    public String question;
    public String prepositionOne;
    public String prepositionTwo;
    public String prepositionThree;
    public String prepositionFour;
    
    public String hintOne;
    public String hintTwo;
    public String hintThree;
    public String hintFour;
    
    public String noteOne;
    public String noteTwo;
    public String noteThree;
    public String noteFour;
    public String answerText;
    
    /**
     * "no" is the unset marker for these strings, the same marker buildOptions tests on the
     * preposition slots.
     */
    public String result = "no";
    public String pickedOne = "no";
    public String pickedTwo = "no";
    public String pickedThree = "no";
    public String pickedFour = "no";
    public String extraText = "no";
    
    public String optionOne = "no";
    public String optionTwo = "no";
    public String optionThree = "no";
    public String optionFour = "no";
    
    /**
     * Leaves the preposition fields null and does not call buildOptions, so calling buildOptions
     * later on such a card throws NullPointerException at the first equals.
     */
    public ACard() {}
    
    /**
     * Field initializers run before any constructor body regardless of where they appear, so these
     * lists exist when the constructors call buildOptions.
     */
    public ArrayList<String> givenPrepositions = new ArrayList<>();
    public ArrayList<String> distractorAnswers = new ArrayList<>();
    
    public final ArrayList<String> allOptions = new ArrayList<>();
    
    public int givenCount = 0;
    public int missingCount = 0;
    
    /**
     * Takes the level second; the next constructor takes the same data with the level last.
     */
    public ACard(int cardNumber, int level, String question, String prepositionOne,
                    String prepositionTwo, String prepositionThree, String prepositionFour,
                    String hintOne, String hintTwo, String hintThree, String hintFour,
                    String noteOne, String noteTwo, String noteThree, String noteFour, String answerText) {
        this.cardNumber = cardNumber;
        this.level = level;
        this.question = question;
        this.prepositionOne = prepositionOne;
        this.prepositionTwo = prepositionTwo;
        this.prepositionThree = prepositionThree;
        this.prepositionFour = prepositionFour;
        this.hintOne = hintOne;
        this.hintTwo = hintTwo;
        this.hintThree = hintThree;
        this.hintFour = hintFour;
        this.noteOne = noteOne;
        this.noteTwo = noteTwo;
        this.noteThree = noteThree;
        this.noteFour = noteFour;
        this.answerText = answerText;
        buildOptions(false);
    }
    
    public ACard(int cardNumber, String question, String prepositionOne,
                    String prepositionTwo, String prepositionThree, String prepositionFour,
                    String hintOne, String hintTwo, String hintThree, String hintFour,
                    String noteOne, String noteTwo, String noteThree, String noteFour, String answerText, int level) {
        this.cardNumber = cardNumber;
        this.question = question;
        this.prepositionOne = prepositionOne;
        this.prepositionTwo = prepositionTwo;
        this.prepositionThree = prepositionThree;
        this.prepositionFour = prepositionFour;
        this.hintOne = hintOne;
        this.hintTwo = hintTwo;
        this.hintThree = hintThree;
        this.hintFour = hintFour;
        this.noteOne = noteOne;
        this.noteTwo = noteTwo;
        this.noteThree = noteThree;
        this.noteFour = noteFour;
        this.answerText = answerText;
        this.level = level;
        buildOptions(false);
    }
    
    /**
     * Restores a card with its options and picks already fixed; level is not set here and stays 0.
     */
    public ACard(int cardNumber, String question, String answerText, String result, String prepositionOne,
                 String prepositionTwo, String prepositionThree, String prepositionFour,
                 String pickedOne, String pickedTwo, String pickedThree,
                 String pickedFour, String optionOne, String optionTwo, String optionThree, String optionFour, String hintOne,
                 String hintTwo, String hintThree, String hintFour, String noteOne, String noteTwo, String noteThree, String noteFour) {
        this.cardNumber = cardNumber;
        this.question = question;
        this.answerText = answerText;
        this.result = result;
        this.prepositionOne = prepositionOne;
        this.prepositionTwo = prepositionTwo;
        this.prepositionThree = prepositionThree;
        this.prepositionFour = prepositionFour;
        this.pickedOne = pickedOne;
        this.pickedTwo = pickedTwo;
        this.pickedThree = pickedThree;
        this.pickedFour = pickedFour;
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
        this.optionThree = optionThree;
        this.optionFour = optionFour;
        this.hintOne = hintOne;
        this.hintTwo = hintTwo;
        this.hintThree = hintThree;
        this.hintFour = hintFour;
        this.noteOne = noteOne;
        this.noteTwo = noteTwo;
        this.noteThree = noteThree;
        this.noteFour = noteFour;
        buildOptions(true);
    }
    
    /**
     * The slots are compared with "no" by calling equals on the slot itself, so a null slot
     * throws.
     */
    public final void buildOptions(boolean defaultOptions) {
        // Collect the given prepositions
        if (!prepositionOne.equals("no")) {givenPrepositions.add(prepositionOne);}
        if (!prepositionTwo.equals("no")) {givenPrepositions.add(prepositionTwo);}
        if (!prepositionThree.equals("no")) {givenPrepositions.add(prepositionThree);}
        if (!prepositionFour.equals("no")) {givenPrepositions.add(prepositionFour);}
        
        // Basic counts
        givenCount = givenPrepositions.size();
        // For example, two slots set and two "no" give givenCount 2 and missingCount 2, so two
        // distractors are drawn; four "no" slots give four distractors.
        missingCount = 4 - givenCount;
        
        // True keeps the supplied options in their order and only marks which of them are correct;
        // false builds new options.
        if(defaultOptions) {
            // Options were supplied: record which of them are given prepositions
            allOptions.add(optionOne);
            allOptions.add(optionTwo);
            allOptions.add(optionThree);
            allOptions.add(optionFour);
            
            markOptionGiven(optionOne, 1);
            markOptionGiven(optionTwo, 2);
            markOptionGiven(optionThree, 3);
            markOptionGiven(optionFour, 4);
        } else {
            // Pick distractors from PREPOSITIONS
            
            // Remove preselected prepositions
            ArrayList<String> possibleWord = new ArrayList<>(Arrays.asList(PREPOSITIONS));
            for (int i = 0; i < givenPrepositions.size(); i++) {
                // remove(Object) drops the first equal entry; a given preposition absent from
                // PREPOSITIONS leaves the pool unchanged.
                possibleWord.remove(givenPrepositions.get(i));
            }
            
            String[] possibleWordArray = possibleWord.toArray(new String[0]);
            int limit = missingCount;
            
            // Sample without replacement
            ArrayList<String> newDistractors = new ArrayList<>();
            int n = possibleWordArray.length;
            // An Integer array is used because Arrays.asList of it is a view backed by the array,
            // so shuffling the list reorders the array itself.
            Integer[] all = new Integer[n];
            int[] shIn = new int[limit];
            
            for (int i = 0; i < n; ++i) {all[i] = i;}
            Collections.shuffle(Arrays.asList(all));
            // The first limit indices of the shuffled order are distinct, so distractors never
            // repeat: with a pool of 34 and limit 2, two different pool words are taken.
            for (int i = 0; i < limit; ++i) {shIn[i] = all[i];}
            for (int i = 0; i < limit; ++i) {newDistractors.add(possibleWordArray[shIn[i]]);}
            
            distractorAnswers = newDistractors;
            allOptions.addAll(givenPrepositions);
            allOptions.addAll(distractorAnswers);
            
            // Shuffled so the correct prepositions are not always first; the list holds givenCount
            // plus missingCount, which is four entries, so indexes 0 to 3 exist.
            Collections.shuffle(allOptions);
            optionOne = allOptions.get(0);
            optionTwo = allOptions.get(1);
            optionThree = allOptions.get(2);
            optionFour = allOptions.get(3);
        }
    }
    
    // Helper method to mark if an option is one of the given prepositions
    public final void markOptionGiven(String option, int index) {
        boolean isGiven = false;
        for (String p : givenPrepositions) {
            if (p.equals(option)) {
                isGiven = true;
                break;
            }
        }
        
        switch (index) {
            case 1: optionOneGiven = isGiven;
                break;
            case 2: optionTwoGiven = isGiven;
                break;
            case 3: optionThreeGiven = isGiven;
                break;
            case 4: optionFourGiven = isGiven;
                break;
        }
    }
    
    // Helper to set flags based on option number
    public final void setOptionFlag(int optionNumber, boolean value) {
        switch (optionNumber) {
            case 1:
                flagOne = value;
                break;
            case 2:
                flagTwo = value;
                break;
            case 3:
                flagThree = value;
                break;
            case 4:
                flagFour = value;
                break;
            // Any number outside 1 to 4, for example 0, clears all four flags.
            default:
                flagOne = false;
                flagTwo = false;
                flagThree = false;
                flagFour = false;
                break;
        }
    }
    
}
