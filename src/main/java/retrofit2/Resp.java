package retrofit2;

/**
 * The JSON body of every answer of the doctor server.
 */
public class Resp<T> {
    public int code;
    public String message;
    public T data;

    public Resp(int code, String message, T data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }
}
