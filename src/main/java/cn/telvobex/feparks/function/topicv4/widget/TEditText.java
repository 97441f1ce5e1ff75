/*
 * Edit field that caps its text at 300 characters and colors the stretch between the first and
 * last '#' as a tag. After each change the watcher counts '#' signs with the static counter
 * matchCount. It then stores that stretch as the single TObject in objects, or clears the list
 * when fewer than two signs exist. highlightObjects repaints the whole text in the plain color and
 * recolors each occurrence of the stored stretch with tagColor, and getReplaceObjects later hands
 * the stored tags back without their '#' rule.
 */
package cn.telvobex.feparks.function.topicv4.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.topicv4.model.TObject;
import cn.telvobex.feparks.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class TEditText extends AppCompatEditText {
    /**
     * 默认的标签文字颜色
     */
    private static final int DEFAULT_TAG_COLOR = Color.parseColor("#0080FF");
    /**
     * 默认的文本颜色
     */
    private static final int TEXT_COLOR = Color.parseColor("#18191A");
    /**
     * 默认的高亮文字颜色
     */
    private static final int DEFAULT_HIGHLIGHT_COLOR = Color.parseColor("#0080FF");

    /**
     * 字数限制
     */
    private static final int MAX_COUNT = 300;

    /**
     * Holds at most one tag, because each change overwrites index 0.
     */
    private List<TObject> objects;
    private int lastLength = 0;

    /**
     * 高亮文字的颜色
     */
    private int tagColor = DEFAULT_TAG_COLOR;
    /**
     * 高亮标签的颜色
     */
    private int highlightColor = DEFAULT_HIGHLIGHT_COLOR;

    public TEditText(Context context) {
        this(context, null);
        objects = new ArrayList<>();
    }

    public TEditText(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.editTextStyle);
    }

    public TEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        objects = new ArrayList<>();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TEditText);
        // Styleable index 0 gives the highlight color and index 1 the tag color; each falls back
        // to the defaults above when unset.
        highlightColor = typedArray.getColor(0, DEFAULT_HIGHLIGHT_COLOR);
        tagColor = typedArray.getColor(1, DEFAULT_TAG_COLOR);
        typedArray.recycle();
        addTextWatcher();
    }

    private static int matchCount = 0;

    /**
     * 计算指定字符串中包含sign的个数，结果累加在matchCount中
     */
    public static int countOccurrences(String content, String sign) {
        // Recursive: each hit bumps the shared matchCount and searches the rest past the sign, so
        // the caller must zero matchCount first. For "#a#b" the hit at 0 gives 1, the rest "a#b"
        // gives 2 and the rest "b" stops, so 2 is returned.
        if (content.indexOf(sign) == -1) {
            return 0;
        } else if (content.indexOf(sign) != -1) {
            matchCount++;
            countOccurrences(content.substring(content.indexOf(sign) + sign.length()), sign);

            return matchCount;
        }
        return 0;
    }

    private void addTextWatcher() {
        this.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                Editable oldEdit = getText();
                int currentLength = editable.toString().length();

                // Resets the shared counter so countOccurrences counts this text from zero.
                matchCount = 0;

                if (currentLength > MAX_COUNT) {
                    // Trimming the tail changes the text again, which runs this callback once more
                    // on the 300-character text; that pass takes the else branch and applies the
                    // highlighting.
                    editable.delete(MAX_COUNT, editable.toString().length());
                    ToastUtils.showToast("请限制字数" + MAX_COUNT + "以内");
                } else {

                    int matchCount = countOccurrences(editable.toString(), "#");
                    if (matchCount > 1) {
                        // Takes everything from the first '#' through the last one inclusive; for
                        // "hi #a# and #b#" the tag text is "#a# and #b#".
                        String currentText = editable.toString().substring(editable.toString().indexOf("#"), editable.toString().lastIndexOf("#") + 1);
                        TObject object = new TObject();
                        object.setObjectRule("#");
                        object.setObjectText(currentText);
                        if (objects.size() > 0) {
                            objects.set(0, object);
                        } else {
                            objects.add(object);
                        }
                    } else {
                        // With zero or one '#' there is no closed tag, so no tag is kept for
                        // highlighting.
                        objects.clear();
                    }

                    lastLength = currentLength;
                    highlightObjects(oldEdit.toString());
                }
            }
        });
    }

    private void highlightObjects(String content) {
        Editable editable = getText();
        // Paints the whole text in the plain color before any tag spans are added on top.
        ForegroundColorSpan span = new ForegroundColorSpan(TEXT_COLOR);
        int length = editable.length();
        editable.setSpan(span, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (objects.size() == 0) {
            return;
        }

        // Empty text leaves no tag to find, so the stored tag is dropped as well.
        if (TextUtils.isEmpty(content)) {
            objects.clear();
            return;
        }

        length = editable.length();
        int startIndex = 0;
        for (int i = 0; i < objects.size(); i++) {

            TObject o = objects.get(i);
            String object = o.getObjectText();

            while (startIndex <= length()) {
                // Each search resumes just past the previous match, so every non-overlapping
                // occurrence of the tag text gets its own tagColor span; -1 ends the loop.
                startIndex = content.indexOf(object, startIndex);
                if (startIndex == -1) {
                    break;
                }
                editable.setSpan(new ForegroundColorSpan(tagColor),
                        startIndex, startIndex + object.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                startIndex += object.length();
            }

        }
    }

    @Override
    protected void onSelectionChanged(int start, int end) {
        super.onSelectionChanged(start, end);
    }

    public List<TObject> getObjects() {
        return objects;
    }

    public List<TObject> getReplaceObjects() {
        List<TObject> result = new ArrayList<>();

        if (objects != null && objects.size() > 0) {
            for (int i = 0; i < objects.size(); i++) {
                TObject object = objects.get(i);
                // Changes the stored objects in place: "#a#" with rule "#" becomes "a", and the
                // returned list holds those same objects.
                object.setObjectText(object.getObjectText().replace(object.getObjectRule(), ""));
                result.add(object);
            }
        }
        return result;
    }
    }
