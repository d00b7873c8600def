package servicedata;

/**
 * One field of a service's credentials form: the placeholder it fills, its label, input type, length limits and hint.
 */
public class ServiceParam {
    private final String name;
    private final String label;
    private final String type;
    private final int maxLength;
    private final int minLength;
    private final String hint;

    public ServiceParam(String name, String label, String type, int maxLength, int minLength, String hint) {
        this.name = name;
        this.label = label;
        this.type = type;
        this.maxLength = maxLength;
        this.minLength = minLength;
        this.hint = hint;
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    public String getType() {
        return type;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public int getMinLength() {
        return minLength;
    }

    public String getHint() {
        return hint;
    }
}
