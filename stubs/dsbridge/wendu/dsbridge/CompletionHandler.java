// Stand-in for DSBridge wendu.dsbridge.CompletionHandler: a native handler's answer back to the page.
package wendu.dsbridge;

public interface CompletionHandler<T> {
    void complete(T retValue);
}
