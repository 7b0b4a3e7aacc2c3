package layout;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** A Consumer proxy added to a component; remove() takes that same proxy off it again. */
public class WindowLayoutRegistration {
    private final Method removeMethod;
    private final Object component;
    private final Object proxy;

    public WindowLayoutRegistration(Method removeMethod, Object component, Object proxy) {
        this.removeMethod = removeMethod;
        this.component = component;
        this.proxy = proxy;
    }

    public void remove() throws InvocationTargetException, IllegalAccessException {
        removeMethod.invoke(component, proxy);
    }
}
