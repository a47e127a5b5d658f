/*
 * Uses reflection to find every public method whose name starts with "print" in six dummy classes.
 * Each one is invoked with an empty String array while System.out is captured, and must print
 * exactly "Hello" followed by the line separator.
 */
package com.elnoro.sawda.dummy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import org.junit.Test;

/** Every public print call of the dummy utilities prints its line. */
public class DummyPrintTest {

    @Test
    public void everyPublicPrintCallPrintsHello() throws Exception {
        Class<?>[] types = {DummyClockUtils.class, DummyErrorThrower.class, DummyGreeter.class,
                DummyHelper.class, DummyLoopRunner.class, DummyTimeUtils.class};
        // Keeps the real stdout so the finally block can restore it even if an assertion fails
        // partway through the loop.
        PrintStream out = System.out;
        int calls = 0;
        try {
            for (Class<?> type : types) {
                // Only methods the class itself declares are checked; inherited ones are skipped.
                for (Method method : type.getDeclaredMethods()) {
                    if (Modifier.isPublic(method.getModifiers()) && method.getName().startsWith("print")) {
                        ByteArrayOutputStream printed = new ByteArrayOutputStream();
                        // A fresh buffer for each method so its output is checked on its own, with
                        // autoflush on.
                        System.setOut(new PrintStream(printed, true));
                        // The null receiver means each print method must be static. The cast makes
                        // the empty array the single argument rather than the varargs array of no
                        // arguments.
                        method.invoke(null, (Object) new String[0]);
                        // The method name serves as the failure message.
                        assertEquals(method.getName(), "Hello" + System.lineSeparator(), printed.toString());
                        calls++;
                    }
                }
            }
        } finally {
            System.setOut(out);
        }
        // Requiring at least 30 calls guards against the name filter matching nothing and the test
        // passing with no checks.
        assertTrue(calls >= 30);
    }
}
