package jalralio.seempresa;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Runs the original body of cuentasBanco from the around advice, using the closure state.
public class PEmpresas$AjcClosure11 extends  AroundClosure
{
    /**
     * state[0] must be the PEmpresas instance and state[1] the JoinPoint; args is unused and null
     * is returned.
     */
    public Object run(Object[] args)
    {
         PEmpresas.cuentasBanco_aroundBody10((PEmpresas) state[0], (JoinPoint)state[1]);
         return null;
    }

    public PEmpresas$AjcClosure11(Object[] state)
    {
        super(state);
    }
}
