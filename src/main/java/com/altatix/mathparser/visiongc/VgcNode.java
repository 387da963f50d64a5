/*
 * Base of expression tree nodes, which evaluate, report using an object, and simplify.
 */
package com.altatix.mathparser.visiongc;

import com.altatix.mathparser.IParameter;

abstract class VgcNode implements IParameter
{
    public abstract double getValue();
    public abstract boolean IsUsed(Object Addr);
    public abstract void Optimize();
}
