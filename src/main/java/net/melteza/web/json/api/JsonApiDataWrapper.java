package net.melteza.web.json.api;

/**
 * A document whose data is one resource object or a collection of them.
 */
public class JsonApiDataWrapper<T> implements JsonApi
{
    private T data;

    public JsonApiDataWrapper()
    {
    }

    public JsonApiDataWrapper(T data)
    {
        this.data = data;
    }

    public T getData()
    {
        return data;
    }
}
