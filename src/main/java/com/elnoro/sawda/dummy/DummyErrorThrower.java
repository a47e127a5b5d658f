/*
 * Collects eight methods that each raise a RuntimeException wrapping a checked Exception.
 * Alongside them are clock-direction probes, current-Date factories, static printers and empty
 * ten-step loops. There are no fields, so calls share no state and need no particular order.
 */
package com.elnoro.sawda.dummy;

import java.util.Date;

public class DummyErrorThrower {

    void throwFirstFailure() {
        // Never returns normally. The inner throw is caught at once and rethrown unchecked, so a
        // caller catching RuntimeException finds the original Exception, with message Failed, as
        // its cause.
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Output does not depend on args, which may be null or empty. It is always Hello followed by a
     * line separator on standard output.
     */
    public static void printCaution(String[] args) {
        System.out.println("Hello");
    }

    void throwSecondFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkClockFlag() {
        // The three outcomes come from separate clock reads. A reading below before means the wall
        // clock was set back, an equal one means both reads fell in the same millisecond, and
        // otherwise time moved on.
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwThirdFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void printWarning(String[] args) {
        System.out.println("Hello");
    }

    public static void printReminder(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Returns a fresh mutable Date for the moment of the call, which the caller then owns.
     */
    Date currentStamp() {
        return new Date();
    }

    void checkClockSign() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date readDate() {
        return new Date();
    }

    void throwFourthFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwFifthFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwSixthFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwSeventhFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwEighthFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void repeatOne() {
        // Ten empty iterations, i from 0 to 9; nothing is computed or kept.
        for (int i = 0; i < 10; i++) {
        }
    }

    void repeatTwo() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void repeatThree() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void repeatFour() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public static void printGoodbye(String[] args) {
        System.out.println("Hello");
    }
}
