/*
 * Parses an arithmetic expression by recursive descent into a node tree and evaluates it with
 * registered variables and functions. Names must be registered before SetExpr, since Unary looks
 * each one up once and keeps the found object in the tree. Parse orders binary operators by
 * precedence level, and Eat consumes one character after skipping spaces.
 */
package com.altatix.mathparser.visiongc;

import com.altatix.mathparser.IFunction;
import java.util.*;

public class VgcMathParserImpl
{
    static final IFunction[] OPS = {
        p -> p[0].getValue() + p[1].getValue(),
        p -> p[0].getValue() - p[1].getValue(),
        p -> p[0].getValue() * p[1].getValue(),
        p -> p[0].getValue() / p[1].getValue()};

    HashMap<String, Variable> vars = new HashMap<>();
    HashMap<String, IFunction> funcs = new HashMap<>();
    VgcNode tree;
    String expr;
    int pos;

    public void SetExpr(String Expr)
    {
        expr = Expr;
        pos = 0;
        VgcNode n = Parse(0);
        if(pos < expr.length())
            throw new IllegalArgumentException("syntax error at " + pos);
        // Assigned only after the whole string has parsed, so a failed SetExpr keeps the previous
        // tree.
        tree = n;
    }

    public double getValue()
    {
        return tree.getValue();
    }

    public void SetVar(String Name, double Val, boolean IsConstant)
    {
        // Keeps an existing Variable, which parsed trees hold, so a new value shows up in getValue
        // without reparsing.
        Variable v = vars.computeIfAbsent(Name, k -> new Variable(Val));
        v.value = Val;
        v.isConstant = IsConstant;
    }

    public void AddFunc(String Name, IFunction Func)
    {
        funcs.put(Name, Func);
    }

    public void Optimize()
    {
        tree = OptimizeNode(tree);
    }

    static VgcNode OptimizeNode(VgcNode n)
    {
        n.Optimize();
        // Folding reads the value now, so later SetVar calls on a folded constant no longer affect
        // this tree.
        boolean fold = n instanceof VarNode v ? v.pVar.isConstant
            : n instanceof NParamNode p && Arrays.stream(p.nodes).allMatch(a -> a instanceof BasicNode);
        return fold ? new BasicNode(n.getValue()) : n;
    }

    public boolean IsUsed(String Name)
    {
        return vars.containsKey(Name) && tree.IsUsed(vars.get(Name))
            || funcs.containsKey(Name) && tree.IsUsed(funcs.get(Name));
    }

    // Joins operands by the OPS of "+-*/" from index Level * 2 on.
    VgcNode Parse(int Level)
    {
        VgcNode n = Unary();
        // Level 2 gets an empty set, so Eat returns 0 and indexOf gives -1; in a - b - c, b is
        // read at level 1, which stops at the second '-', so the loop yields (a - b) - c.
        for(int i; (i = "+-*/".indexOf(Eat("+-*/".substring(Level * 2)))) >= 0;)
            n = new NParamNode(new VgcNode[] {n, Parse(i / 2 + 1)}, OPS[i]);
        return n;
    }

    VgcNode Unary()
    {
        if(Eat("-") > 0)
            return new NParamNode(new VgcNode[] {Unary()}, p -> -p[0].getValue());
        if(Eat("(") > 0)
            return Close(Parse(0));
        int start = pos;
        String t = expr.substring(pos).split("[^a-zA-Z0-9.]", 2)[0];
        pos += t.length();
        if(t.matches("\\d+\\.?\\d*|\\.\\d+"))
            return new BasicNode(Double.parseDouble(t));
        boolean call = Eat("(") > 0;
        Object o = (call ? funcs : vars).get(t);
        if(o == null)
            throw new IllegalArgumentException("expected a number or known name at " + start);
        if(!call)
            return new VarNode((Variable)o);
        var args = new ArrayList<VgcNode>();
        do
            args.add(Parse(0));
        while(Eat(",") > 0);
        return Close(new NParamNode(args.toArray(new VgcNode[0]), (IFunction)o));
    }

    VgcNode Close(VgcNode n)
    {
        if(Eat(")") == 0)
            throw new IllegalArgumentException("expected ')' at " + pos);
        return n;
    }

    char Eat(String Chars)
    {
        while(expr.startsWith(" ", pos))
            pos++;
        if(pos == expr.length() || Chars.indexOf(expr.charAt(pos)) < 0)
            return 0;
        return expr.charAt(pos++);
    }
}
