/*
 * Receives a view's key and the value its JS handler returned.
 */
package wendu.dsbridge;

public interface DKHybridCallback<K,T> {

    void execute(K result, T data);
}
