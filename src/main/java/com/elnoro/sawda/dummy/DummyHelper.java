/*
 * Offers static printers writing Hello, Date factories for the current instant and two methods
 * that throw a RuntimeException around a checked Exception. It also has clock probes, which print
 * whether later System.currentTimeMillis readings fall below, equal or above a first one, and two
 * empty loops. There is no shared state, and every method depends only on the system clock or
 * standard output.
 */
package com.elnoro.sawda.dummy;

import java.util.Date;

public class DummyHelper {

    /**
     * Output is fixed; the args array is not dereferenced, so null is accepted.
     */
    public static void printHelp(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Returns a new Date on each call, valued at the current time in milliseconds since the epoch.
     */
    Date readDate() {
        return new Date();
    }

    void throwWrappedBug() {
        // Turns a checked Exception with message Failed into an unchecked one so no throws clause
        // is needed; the method cannot complete normally.
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwWrappedGlitch() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date deriveDate() {
        return new Date();
    }

    public static void printNote(String[] args) {
        System.out.println("Hello");
    }

    Date pickDate() {
        return new Date();
    }

    public static void printHint(String[] args) {
        System.out.println("Hello");
    }

    void checkClockSkew() {
        // Suppose before is 1000 and the next read is 999 after a clock set-back: the first line
        // prints. If that read is 1000 instead, the second check reads again and prints the second
        // line only if that read is still 1000. Otherwise the third line prints.
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void printStatus(String[] args) {
        System.out.println("Hello");
    }

    Date fetchNowDate() {
        return new Date();
    }

    Date makeDate() {
        return new Date();
    }

    public static void printInfo(String[] args) {
        System.out.println("Hello");
    }

    void checkClockStep() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockJitter() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockNoise() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void printTip(String[] args) {
        System.out.println("Hello");
    }

    public static void printSignature(String[] args) {
        System.out.println("Hello");
    }

    void runLoopOne() {
        // Ten iterations of an empty body, returning with no effect.
        for (int i = 0; i < 10; i++) {
        }
    }

    void runLoopTwo() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
