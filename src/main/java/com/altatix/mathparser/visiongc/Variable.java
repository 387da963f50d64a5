/*
 * Mutable numeric slot that variable nodes read when evaluated.
 */
package com.altatix.mathparser.visiongc;

class Variable
{
    public double value;
    public  boolean isConstant;

    private Variable()
    {}

    public  Variable(double newVal)
    {
        value = newVal;
    }
}
