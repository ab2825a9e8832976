/*
 * Implements e_2 by passing its y_2 argument to TransportRegistrar.a and returning that result
 * unchanged.
 */
package transport.registrar;

import Ja.e_2;
import Ja.y_2;

import com.google.firebase.datatransport.TransportRegistrar;

public final class TransportComponentFactory implements e_2 {

    @Override
    public final Object a(y_2 registrarInput) {
        return TransportRegistrar.a(registrarInput);
    }
}
