package jalralio.seempresa;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Runs the original body of giro from the around advice, using the closure state.
public class PEmpresas$AjcClosure13 extends  AroundClosure
{
    /**
     * state[0] must be PEmpresas and state[1] the JoinPoint; args is unused and null is returned.
     */
    public Object run(Object[] args)
    {
         PEmpresas.giro_aroundBody12((PEmpresas) state[0], (JoinPoint)state[1]);
         return null;
    }

    public PEmpresas$AjcClosure13(Object[] state)
    {
        super(state);
    }
}
