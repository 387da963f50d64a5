/*
 * Computes a double result from an array of value-supplying parameters.
 */
package com.altatix.mathparser;

public interface IFunction
{
    double run(IParameter[] params);
}
