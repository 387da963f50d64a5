/*
 * Supplies a double on demand; arrays of these are passed to IFunction.
 */
package com.altatix.mathparser;

public interface IParameter
{
    double getValue();
}
