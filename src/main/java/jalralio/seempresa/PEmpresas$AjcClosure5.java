package jalralio.seempresa;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Runs the original body of desactivar from the around advice, using the closure state.
public class PEmpresas$AjcClosure5 extends  AroundClosure
{
    /**
     * state[0] must be the PEmpresas instance and state[1] the JoinPoint; args is unused and null
     * is returned.
     */
    public Object run(Object[] args)
    {
         PEmpresas.desactivar_aroundBody4((PEmpresas) state[0], (JoinPoint)state[1]);
         return null;
    }

    public PEmpresas$AjcClosure5(Object[] state)
    {
        super(state);
    }
}
