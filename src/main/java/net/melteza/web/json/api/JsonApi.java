package net.melteza.web.json.api;

/**
 * A JSON:API top-level document.
 */
public interface JsonApi
{
}
