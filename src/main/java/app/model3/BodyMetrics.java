package app.model3;

public class BodyMetrics {

  @B5.c_2("height")
  public Float height;

  @B5.c_2("weight")
  public Float weight;

    @B5.c_2("fat")
    public Float fat;


    /**
     * Each getter returns 0 for a null field, so callers cannot tell unset from zero.
     */
    public Float getFat() {
        return (fat == null) ? 0 : fat;
    }

    public Float getHeight() {
        return (height == null) ? 0 : height;
    }

    public Float getWeight() {
        return (weight == null) ? 0 : weight;
    }
}
