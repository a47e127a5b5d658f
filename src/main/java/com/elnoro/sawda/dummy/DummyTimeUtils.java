/*
 * Provides Date factories for the current moment, a clock-direction probe and four methods that
 * throw a RuntimeException wrapping a checked Exception. The rest are four empty ten-step loops
 * and static printers that each write Hello. The class has no fields, so its methods share no
 * state.
 */
package com.elnoro.sawda.dummy;

import java.util.Date;

public class DummyTimeUtils {

    /**
     * Each call returns a new Date. At millisecond resolution, two quick calls may hold equal
     * times yet are still distinct objects.
     */
    Date currentDate() {
        return new Date();
    }

    void checkTimeDirection() {
        // Prints exactly one line per call. Which one depends on the readings taken after before,
        // since each branch reads the clock afresh.
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date nowTimestamp() {
        return new Date();
    }

    Date backupDate() {
        return new Date();
    }

    Date fetchDate() {
        return new Date();
    }

    Date createDate() {
        return new Date();
    }

    void throwWrappedFailure() {
        // Never completes normally; the cause of the RuntimeException is the checked Exception
        // with message Failed.
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwWrappedError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date newDate() {
        return new Date();
    }

    void throwRuntimeFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwRuntimeError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void loopTenTimes() {
        // Ten empty iterations with no result.
        for (int i = 0; i < 10; i++) {
        }
    }

    void countToTen() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void spinTenTimes() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void iterateTenTimes() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Writes Hello whatever args holds, and args may be null.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    public static void printHi(String[] args) {
        System.out.println("Hello");
    }

    public static void printWelcome(String[] args) {
        System.out.println("Hello");
    }

    public static void printBanner(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreetings(String[] args) {
        System.out.println("Hello");
    }
}
