package com.altatix.mathparser.visiongc;

class VarNode extends VgcNode
{
    public Variable pVar;

    public VarNode(Variable variable)
    {
        pVar = variable;
    }

    public double getValue()
    {
        // Reads pVar on each call, so later changes show in results.
        return pVar.value;
    }

    public boolean IsUsed(Object Addr)//The var is usually being searched for in the function
    {
        return Addr.equals(pVar);
    }
 
    public void Optimize()
    {
        return;
    }
}
