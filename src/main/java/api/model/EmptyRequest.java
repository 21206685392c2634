package api.model;

/**
 * Request payload without any fields.
 */
public class EmptyRequest {
}
