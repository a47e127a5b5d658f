/*
 * Mixes static printers that each write Hello with instance methods returning a new Date for the
 * current time. It also has methods that throw a RuntimeException wrapping a checked Exception,
 * one clock-direction probe and empty fixed-length loops. With no fields, members are independent
 * and callable in any order.
 */
package com.elnoro.sawda.dummy;

import java.util.Date;

public class DummyGreeter {

    /**
     * Writes Hello on its own line; args may be null since it is not dereferenced.
     */
    public static void printHelloAll(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloTwice(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloThrice(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Reads the current time at construction, so nowDate and todayDate called back to back can
     * differ by a millisecond or more.
     */
    Date nowDate() {
        return new Date();
    }

    Date todayDate() {
        return new Date();
    }

    /**
     * Always ends by throwing, and the RuntimeException's cause is the Exception carrying Failed.
     */
    void throwWrappedException() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    Date currentTimestamp() {
        return new Date();
    }

    void throwWrappedFault() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwWrappedIssue() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date systemDate() {
        return new Date();
    }

    Date laterDate() {
        return new Date();
    }

    void throwWrappedProblem() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkClockDrift() {
        // before is the baseline, and each later comparison takes its own clock reading. The
        // printed line therefore reflects the second or third read, not a single fixed value.
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date freshDate() {
        return new Date();
    }

    public static void printSalutation(String[] args) {
        System.out.println("Hello");
    }

    void spinLoop() {
        // Loops i over 0 to 9 with nothing in the body.
        for (int i = 0; i < 10; i++) {
        }
    }

    void idleSpin() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void pauseLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void iterateLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
