/*
 * Calls a function on any number of argument nodes, passing the whole array to it for evaluation.
 */
package com.altatix.mathparser.visiongc;

import com.altatix.mathparser.IFunction;

class NParamNode extends VgcNode
{
    public VgcNode[] nodes;
    public IFunction fPtr;

    public NParamNode(VgcNode[] n, IFunction FuncAddr)
    {
        nodes = n;
        fPtr = FuncAddr;
    }

    public double getValue()
    {
        return fPtr.run(nodes);
    }

    public boolean IsUsed(Object Addr)
    {
        for(int i = 0; i < nodes.length; i++)
            if(nodes[i].IsUsed(Addr))
                return true;

        // Reached only when no argument uses Addr; the node also counts as using its own function.
        return Addr.equals(fPtr);
    }

    public void Optimize()
    {
        for(int i = 0; i < nodes.length; i++)
            nodes[i] = VgcMathParserImpl.OptimizeNode(nodes[i]);
    }
}
