/*
 * A Gson model of a named food in a category. Its nutrition is nested as nutrition.total, which
 * holds calories, carbohydrates, proteins and fats as floats. The nested classes are static, so
 * Gson can build them without an enclosing FoodItem.
 */
package workout.model;

import com.google.gson.annotations.SerializedName;

public class FoodItem {

    @SerializedName("name")
    public String name;

    @SerializedName("category")
    public String category;

    @SerializedName("nutrition")
    public Nutrition nutrition;

    public static class Nutrition {

        @SerializedName("total")
        public NutritionFacts total;
    }

    public static class NutritionFacts {

        @SerializedName("calories")
        public float calories;

        @SerializedName("carbohydrates")
        public float carbohydrates;

        @SerializedName("proteins")
        public float proteins;

        @SerializedName("fats")
        public float fats;
    }
}
