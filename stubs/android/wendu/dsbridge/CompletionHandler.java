// Stand-in for DSBridge's CompletionHandler (wendu.dsbridge, not served by any registry): the
// answer channel a bridge method gets to return its result to the page script asynchronously.
package wendu.dsbridge;

public interface CompletionHandler<T> {
    void complete(T retValue);
}
