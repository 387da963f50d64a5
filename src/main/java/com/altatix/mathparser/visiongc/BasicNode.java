package com.altatix.mathparser.visiongc;

/**
 * Leaf holding a fixed number; it uses no variable or function, so IsUsed is always false.
 */
class BasicNode extends VgcNode
{
    public double Value;

    public BasicNode(double Val)
    {
        Value = Val;
    }

    public double getValue()
    {
        return Value;
    }

    public boolean IsUsed(Object Addr)
    {
        return false;
    }
 
    public boolean IsUsed(String Name)
    {
        return false;
    }//Always false since BasicNode is always just a #

    public void Optimize()
    {//Does nothing since it can't be simplified through this means;
        return;
    }
}
