/**
 * Layout item whose indent follows the position of the first space in its
 * name.
 */
public class TextItem extends LayoutItem {
    public int margin = 0;
    public int indent = 0;
    public int gap = 20;


    TextItem(String name) {
        super(name);

        int i = name.indexOf(" ");
        if (i > 1) {
            indent = (i - 1) * 3;
        }

        marginLeft += margin;
    }
}
