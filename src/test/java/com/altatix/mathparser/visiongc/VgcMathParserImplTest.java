/*
 * Builds one expression before each test and checks evaluation, variable updates, constant
 * folding, usage lookup and rejection of malformed input.
 */
package com.altatix.mathparser.visiongc;

import static org.junit.Assert.*;

import org.junit.Test;

public class VgcMathParserImplTest
{
    VgcMathParserImpl p = new VgcMathParserImpl();

    {
        p.SetVar("x", 1, false);
        p.SetVar("c", 2, true);
        p.AddFunc("sum", a -> a[0].getValue() + a[1].getValue());
        p.SetExpr("10 - c * -(x - 4) - sum(x, 1) / 2 / 2");
    }

    @Test
    public void Evaluates()
    {
        // With x = 1 and c = 2, c * -(1 - 4) = 6 and sum(1, 1) / 2 / 2 = 0.5, so 10 - 6 - 0.5 =
        // 3.5.
        assertEquals(3.5, p.getValue(), 0);
        p.SetVar("x", 3, false);
        assertEquals(7, p.getValue(), 0);
    }

    @Test
    public void Optimize()
    {
        p.Optimize();
        // Optimize already folded c to 2, so this change is ignored and x = 3 still gives 7.
        p.SetVar("c", 9, true);
        p.SetVar("x", 3, false);
        assertEquals(7, p.getValue(), 0);
    }

    @Test
    public void IsUsed()
    {
        assertTrue(p.IsUsed("x") && p.IsUsed("sum"));
        p.Optimize();
        assertFalse(p.IsUsed("c") || p.IsUsed("z"));
    }

    @Test
    public void Mistakes()
    {
        for(String bad : new String[] {"1 +", "(1", "1 2", "z", "g(1)"})
            assertThrows(IllegalArgumentException.class, () -> p.SetExpr(bad));
    }
}
