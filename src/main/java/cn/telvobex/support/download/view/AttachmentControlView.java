/*
 * Shows one attachment as a row that can display file info, download progress or an audio player,
 * using the ViewFlipper's first child for info and download and its second child for playback.
 * setViewInfo binds a FileInfo and decides whether the file is local, already downloaded, or has a
 * task in the shared DownloadManager2. It attaches this view's private download listener so that
 * progress, error and completion callbacks update the size, bar, circle progress and icons.
 * openOrDownload opens an existing file with an ACTION_VIEW intent, sends audio to playFromPath,
 * or starts a download through prepareDownload. Playback uses an AttachmentPlayer from the shared
 * PlayerManager, whose progress and completion listeners drive the seek bar, time labels and play
 * checkbox.
 */
package cn.telvobex.support.download.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import cn.telvobex.feparks.R;
import cn.telvobex.support.download.DownloadListener2;
import cn.telvobex.support.download.DownloadManager2;
import cn.telvobex.support.download.DownloadProgress;
import cn.telvobex.support.download.db.entity.DownloadInfo;
import cn.telvobex.support.download.bean.Attachment;
import cn.telvobex.support.download.bean.FileInfo;
import cn.telvobex.support.download.utils.AttachmentPlayer;
import cn.telvobex.support.download.utils.FileTypeIcons;
import cn.telvobex.support.download.utils.FileTypes;
import cn.telvobex.support.download.utils.PlayerManager;
import cn.telvobex.support.download.utils.TimeFormatter;
import cn.telvobex.support.utils.FileUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.progress.CircleProgressBar;

import java.io.File;

public class AttachmentControlView extends FrameLayout {
    private TextView errorTipView;
    private TextView fileSizeView;
    private CheckBox downloadCheckBox;
    /**
     * When true, resetDownloadViews hides the start-download icon instead of showing it; it is set
     * only through setAttachmentManager.
     */
    private boolean attachmentManager;
    private ImageView fileTypeIcon;
    private TextView fileNameView;
    private TextView fileTypeView;
    private RelativeLayout fileLayout;
    private TextView downloadProgressNums;
    private ProgressBar downloadProgressBar;
    private CircleProgressBar downloadCircleProgress;
    private ImageView deleteButton;
    /**
     * Created in initViews, but setPlayState and playFromPath may replace it with the player that
     * PlayerManager holds for the path, so listeners are attached to whichever instance is current
     * at that moment.
     */
    private AttachmentPlayer player;
    /**
     * The item currently bound; setViewInfo and prepareDownload replace it, and the download click
     * handler reads its attachment id.
     */
    private FileInfo fileInfo;
    private CheckBox playCheckBox;
    private ImageView startDownloadIcon;
    private ImageView downloadOkImage;
    private ViewFlipper viewFlipper;
    private SeekBar playSeekBar;
    private TextView playTimeView;
    private TextView totalTimeView;
    /**
     * Called from onComplete with the saved file once it exists on disk; openOrDownload installs
     * one that stores the file back into its FileInfo.
     */
    private OnGetDownloadFileListener fileDownloadListener;
    private DownloadManager2 downloadManager;
    private Animation pushUpInAnimation;
    private Animation pushUpOutAnimation;

    // 视图状态：10 文件信息，20 下载，30 播放
    private int viewType = 0;
    /**
     * Mirrors the download checkbox through the checked-change listener; the click handler reads
     * it after the click has already toggled the box, so true there means the user has just asked
     * to run the task.
     */
    private boolean downloadChecked;
    /**
     * Holds the needGet flag from the last progress event; when it is false, an error or a pause
     * drops the progress back to 0.
     */
    private boolean playable = true;
    /**
     * Assigned only after initViews, initAnimations and setListeners have run, so code reached
     * from the constructor must use getContext(); callbacks and openFile use this field for toasts
     * and the FileProvider.
     */
    private Context context = null;
    /**
     * One listener per view, registered with DownloadManager2 under the attachment id by
     * registerDownloadListener; the same object is reused across setViewInfo rebinds, so its
     * firstUpdate state carries over between items.
     */
    private DownloadListener2 downloadListener = new DownloadListener2() {
        private boolean firstUpdate = true;

        @Override
        public void onStart(DownloadInfo info) {
            // DO NOTHING
        }

        @Override
        public void onStop(DownloadInfo info, boolean needGet) {
            // DO NOTHING
        }

        @Override
        public void onProgress(DownloadInfo info, boolean needGet) {
            playable = needGet;
            int nProgress = 0;
            int nTotal = 0;

            if (info != null) {
                // Sizes are converted to KiB so that long byte counts fit an int progress bar; for
                // example 3,145,728 bytes become 3072.
                nProgress = (int) (info.getDownloadedSize() / 1024);
            }
            // firstUpdate belongs to this view's single listener and is never reset, so the size
            // and bar max are set on the first non-null progress event and again whenever the
            // reported total differs from the bar max; setViewInfo sets the max itself when a task
            // already exists.
            if (info != null && (firstUpdate || downloadProgressBar.getMax() != (int) (info.getFileSize() / 1024))) {
                firstUpdate = false;
                nTotal = (int) (info.getFileSize() / 1024);
                setFileSize(FileUtils.formatSize(info.getFileSize()));
                setDownloadProgressMax(nTotal);
            }

            // Runs on every event; with null info it passes 0, and setDownloadProgress makes no
            // change while the bar max is still 0.
            setDownloadProgress(nProgress);
        }

        @Override
        public void onError(DownloadInfo info) {
            // Puts the controls back into the paused look so the start icon can be tapped to
            // retry; the error tip stays visible until prepareDownload hides it.
            Toast.makeText(context, R.string.util_download_failed, Toast.LENGTH_SHORT).show();
            downloadCheckBox.setChecked(false);
            startDownloadIcon.setVisibility(VISIBLE);
            downloadCircleProgress.setVisibility(GONE);
            errorTipView.setVisibility(VISIBLE);
            if (!playable) {
                setDownloadProgress(0);
            }
        }

        @Override
        public void onComplete(DownloadInfo info) {
            if (info != null) {
                // Completion is reported only if the saved file exists on disk; otherwise the view
                // is left unchanged.
                File file = new File(info.getSavePath());
                if (file.exists()) {
                    Toast.makeText(context, FileUtils.getDisplayName(file.getName()) + "，" + getContext().getString(R.string.util_finish_download), Toast.LENGTH_SHORT).show();
                    showDownloadComplete();
                    if (null != fileDownloadListener) {
                        fileDownloadListener.onFileDownloaded(file);
                    }
                }
            }
        }

    };
    /**
     * Maps player events to controls: event 2 moves the seek bar and time label to detail and
     * ticks the play box, event 1 unticks it, and event 0 resets playback and returns to the info
     * view.
     */
    AttachmentPlayer.PlayerProgressListener playerListener = new AttachmentPlayer.PlayerProgressListener() {
        @Override
        public void onProgress(int event, int detail) {
            switch (event) {
                case 2:
                    // detail is used in the seek bar's units, which setPlayMaxProgress sets as
                    // duration divided by 1000 and which onStopTrackingTouch multiplies by 1000
                    // before seeking.
                    playSeekBar.setProgress(detail);
                    setPlayTime(detail);
                    // Guarded so setChecked runs only when the state actually changes.
                    if (!playCheckBox.isChecked()) {
                        playCheckBox.setChecked(true);
                    }
                    break;
                case 1:
                    if (playCheckBox.isChecked()) {
                        playCheckBox.setChecked(false);
                    }
                    break;
                case 0:
                    resetPlayer();
                    setViewType(10);
                    break;
            }
        }
    };

    public AttachmentControlView(Context context) {
        this(context, null);
    }

    /**
     * initViews must run first, because initAnimations and setListeners dereference the flipper
     * and child views it binds.
     */
    public AttachmentControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
        initAnimations();
        setListeners();
        this.context = context;
    }

    private void bindPlayViews(View container) {
        playCheckBox = (CheckBox) container.findViewById(R.id.attachment_control_play_icon);
        playSeekBar = (SeekBar) container.findViewById(R.id.attachment_control_play_seekbar);
        playTimeView = (TextView) container.findViewById(R.id.attachment_control_play_playtime);
        totalTimeView = (TextView) container.findViewById(R.id.attachment_control_play_totaltime);
    }

    /**
     * Attaches or detaches this view's listener for the attachment id; a null info or attachment
     * leaves the manager untouched.
     */
    private void registerDownloadListener(FileInfo info, boolean isNeedSet) {
        if (null == info) {
            return;
        }
        Attachment attachment = info.getDetailAttachment();
        if (null == attachment) {
            return;
        }
        Log.e("Test", "3333333  isNeedSet=" + isNeedSet);

        if (isNeedSet) {
            downloadManager.setPrivateListener(attachment.getId(), downloadListener);
        } else {
            downloadManager.setPrivateListener(attachment.getId(), null);
        }

    }

    private void bindDownloadViews(View container) {
        errorTipView = (TextView) container.findViewById(R.id.error_tip);
        startDownloadIcon = (ImageView) container.findViewById(R.id.start_download);
        fileTypeIcon = (ImageView) container.findViewById(R.id.attachment_control_file_type_icon);
        fileNameView = (TextView) container.findViewById(R.id.attachment_control_file_name);
        fileTypeView = (TextView) container.findViewById(R.id.attachment_control_file_type);
        fileSizeView = (TextView) container.findViewById(R.id.attachment_control_file_size);
        downloadCheckBox = (CheckBox) container.findViewById(R.id.attachment_control_dowload_checkbox);
        downloadProgressNums = (TextView) container.findViewById(R.id.attachment_control_download_progress_nums);
        downloadProgressBar = (ProgressBar) container.findViewById(R.id.attachment_control_file_download_progressbar);
        downloadCircleProgress = (CircleProgressBar) container.findViewById(R.id.circleProgressBar);
        deleteButton = (ImageView) container.findViewById(R.id.attachment_control_delete);
        downloadOkImage = (ImageView) container.findViewById(R.id.download_ok_image);
        fileLayout = (RelativeLayout) container.findViewById(R.id.attachment_control_file_layout);

    }

    private void initViews() {
        // Inflated without a parent and then added as a child, so the layout root's own layout
        // parameters are not applied.
        View container = LayoutInflater.from(getContext()).inflate(R.layout.attachment_control, null);

        viewFlipper = (ViewFlipper) container.findViewById(R.id.attachment_control_flipper);

        addView(container);
        bindDownloadViews(container);
        bindPlayViews(container);
        player = new AttachmentPlayer();
        // The manager is a shared singleton, so tasks and their private listeners live on beyond
        // this view.
        downloadManager = DownloadManager2.getInstance();
    }

    private void initAnimations() {
        pushUpInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.attachment_control_push_up_in);
        pushUpOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.attachment_control_push_up_out);
        viewFlipper.setInAnimation(pushUpInAnimation);
        viewFlipper.setOutAnimation(pushUpOutAnimation);
    }

    private void setListeners() {
        playCheckBox.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // 获取用户操作后的状态
                boolean shouldPlay = playCheckBox.isChecked();
                // 根据开关状态设置真实值
                playCheckBox.setChecked(shouldPlay);
                if (player == null) {
                    return;
                }
                if (shouldPlay) {
                    player.start();
                } else {
                    player.pause();
                }
            }
        });
        playSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (player == null || !player.isPlaying()) {
                    return;
                }
                // Seek bar units are multiplied by 1000 for seekTo; for example position 45 seeks
                // to 45000. A drag is ignored unless the player is playing.
                player.seekTo(seekBar.getProgress() * 1000);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }
        });
        downloadCheckBox.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a bound item or attachment there is nothing to download, so the control
                // is forced back to the idle look.
                if (fileInfo == null) {
                    downloadCheckBox.setChecked(false);
                    setDownloadViewVisible(false);
                    setDownloadProgressText("");
                    startDownloadIcon.setVisibility(VISIBLE);
                } else {
                    Attachment attachment = fileInfo.getDetailAttachment();
                    if (attachment == null) {
                        downloadCheckBox.setChecked(false);
                        startDownloadIcon.setVisibility(VISIBLE);
                        setDownloadViewVisible(false);
                        setDownloadProgressText("");
                        return;
                    }
                    // downloadChecked already holds the toggled state here, so a checked box
                    // resumes the task and an unchecked one pauses it.
                    if (downloadChecked || downloadManager == null) {
                        downloadManager.resumeTask(attachment.getId());
                        downloadCheckBox.setChecked(true);
                        startDownloadIcon.setVisibility(GONE);
                    } else {
                        downloadCheckBox.setChecked(false);
                        startDownloadIcon.setVisibility(VISIBLE);
                        downloadManager.pauseTask(attachment.getId());

                        // When the last progress event had needGet false, pausing also clears the
                        // bar to 0.
                        if (!playable) {
                            setDownloadProgress(0);
                        }
                    }
                }
            }
        });

        // Keeps downloadChecked in step with every change, including setChecked calls made from
        // code elsewhere in this view.
        downloadCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                downloadChecked = isChecked;
            }
        });
    }

    /**
     * Returns the download controls to their idle state; setViewType(10) calls it on every rebind,
     * so a reused row does not keep the previous item's progress.
     */
    private void resetDownloadViews() {
        Log.e("Test", "resetDownloadViews......");
        downloadProgressBar.setProgress(0);
        downloadCheckBox.setChecked(false);
        if (attachmentManager) {
            startDownloadIcon.setVisibility(GONE);
        } else {
            startDownloadIcon.setVisibility(VISIBLE);
        }
        downloadProgressNums.setText("");
        downloadProgressNums.setVisibility(GONE);
        setDownloadViewVisible(false);
    }

    /**
     * Only resets the controls; the player itself is not stopped or released here.
     */
    private void resetPlayer() {
        if (null != player) {
            setPlayProgress(0);
            setPlayTime(0);
            playCheckBox.setChecked(false);
        }
    }

    /**
     * If PlayerManager already has a playing player for this audio path, the view adopts it and
     * switches to the play layout; otherwise listeners are removed from the current player so it
     * no longer updates this row.
     */
    private void setPlayState(FileInfo fileInfo) {
        if (null == fileInfo) {
            return;
        }
        // 如果已加载附件播放且当前处于播放状态，则布局转为播放状态
        PlayerManager manager = PlayerManager.getInstance();
        String path = fileInfo.getPath();

        if (path == null) {
            setPlayerListeners(false);
            return;
        }
        AttachmentPlayer activePlayer = manager.getPlayer(path);

        if (activePlayer != null && activePlayer.isPlaying() && AttachmentPlayer.isAudioFile(path)) {
            player = activePlayer;
            setPlayerListeners(true);
            setViewType(30);
        } else {
            setPlayerListeners(false);
        }

    }

    /**
     * true attaches this view's completion and progress listeners to the current player, false
     * clears both; with no player nothing happens.
     */
    private void setPlayerListeners(boolean flag) {
        if (null == player) {
            return;
        }

        if (flag) {
            player.setOnCompletionListener(completionListener);
            player.setProgressListener(playerListener);
        } else {
            player.setOnCompletionListener(null);
            player.setProgressListener((AttachmentPlayer.PlayerProgressListener) null);
        }
    }

    /**
     * Resets the controls and shows flipper child 0 directly instead of through setViewType, so
     * viewType keeps its previous value.
     */
    MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {

            resetPlayer();
            viewFlipper.setDisplayedChild(0);
        }
    };

    /**
     * 准备下载附件
     */
    public void prepareDownload(FileInfo fileInfo) {

        // Stored before the null check, so a null argument also clears the bound item.
        this.fileInfo = fileInfo;

        if (null == this.fileInfo) {
            return;
        }

        Attachment attachment = this.fileInfo.getDetailAttachment();
        if (null != attachment) {
            // 加入下载队列
            int res = downloadManager.enqueueDownload(attachment.getId(), attachment.getUrl(), attachment.getName());

            // 初始化下载按钮显示
            if (res != -1) {
                // Any result other than -1 is treated as a task to run: it is resumed and the
                // controls show the running state, while -1 is shown as already finished.
                downloadManager.resumeTask(attachment.getId());
                downloadCheckBox.setChecked(true);
                startDownloadIcon.setVisibility(GONE);
                errorTipView.setVisibility(GONE);
                setDownloadViewVisible(true);
            } else if (res == -1) {
                showDownloadComplete();
            }
            // Registered in both cases, so later progress and completion events reach this view.
            registerDownloadListener(this.fileInfo, true);
        }
    }

    /**
     * 播放指定路径的附件
     *
     * @param path 文件路径
     */
    public void playFromPath(String path) {
        // Only audio paths are played; other paths are ignored. All players are stopped first,
        // PlayerManager then supplies the player for the path given the current one, and listeners
        // are attached before prepareSource so early events reach this view. setViewType(30) reads
        // the duration and starts playback.
        if (null != path && null != player) {
            if (AttachmentPlayer.isAudioFile(path)) {
                PlayerManager manager = PlayerManager.getInstance();
                manager.stopAll();
                player = PlayerManager.getInstance().obtainPlayer(path, player);
                setPlayerListeners(true);
                player.prepareSource(path);
                setViewType(30);
            }
        }
    }

    public boolean isDownloadChecked() {
        return downloadChecked;
    }

    /**
     * Shows the finished state: progress text and circle cleared, start icon hidden, done image
     * shown, and the box unchecked, which also sets downloadChecked to false.
     */
    public void showDownloadComplete() {
        setDownloadProgressText(getContext().getString(R.string.util_finish_download));
        downloadCheckBox.setChecked(false);
        setDownloadViewVisible(false);
        startDownloadIcon.setVisibility(GONE);
        downloadOkImage.setVisibility(VISIBLE);
    }

    /**
     * 打开附件
     */
    public void openOrDownload(final FileInfo info) {
        if (null == info) {
            return;
        }
        Attachment detail = info.getDetailAttachment();
        if (null != detail) {
            // A finished download is looked up as the download directory plus "/(", the encoded
            // id, ")" and the attachment name, and stored into the FileInfo so it is not
            // downloaded again.
            File file = new File(FileUtils.getDownloadPath() + "/(" + FileUtils.encodeId(detail.getId()) + ")" + detail.getName());
            if (info.getFile() == null && file.exists()) {
                // 将文件信息设置给附件信息对象（避免再次下载）
                info.setFile(file);
            }
        }
        // An existing file is opened; otherwise a download starts only when an attachment exists
        // and the download box is not already checked, so a second tap does not enqueue the item
        // again.
        if (info.getFile() != null && info.getFile().exists()) {
            openFile(info);
        } else if (detail != null && !isDownloadChecked()) {
            prepareDownload(info);
            //如果未下载则开始下载
            setOnGetDownloadFileListener(new OnGetDownloadFileListener() {
                @Override
                public void onFileDownloaded(File downloadedFile) {
                    if (downloadedFile != null && downloadedFile.exists()) {
                        // 将文件信息设置给附件信息对象（避免再次下载）
                        info.setFile(downloadedFile);
                    }
                }
            });
        }
    }

    public void openFile(final FileInfo info) {
        final File file = info.getFile();
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            String fileNamePrev = info.getFileName();

            String type = "*/*";

            if ((fileNamePrev != null) && fileNamePrev.contains(".")) {
                // end includes the dot, so report.PDF gives .PDF; the checks compare
                // case-insensitively and the first matching group wins.
                String end = fileNamePrev.substring(fileNamePrev.lastIndexOf("."));

                if (StringUtils.containsIgnoreCase(end, FileTypes.IMAGE)) {
                    type = "image/*";
                } else if (StringUtils.containsIgnoreCase(end, FileTypes.WORD)) {
                    type = "application/msword";
                } else if (StringUtils.containsIgnoreCase(end, FileTypes.PDF)) {
                    type = "application/pdf";
                } else if (StringUtils.containsIgnoreCase(end, FileTypes.APK)) {
                    type = "application/vnd.android.package-archive";
                } else if (StringUtils.containsIgnoreCase(end, FileTypes.RAR)) {
                    type = "application/rar";
                } else if (StringUtils.containsIgnoreCase(end, FileTypes.ZIP)) {
                    type = "application/zip";
                } else if (StringUtils.containsIgnoreCase(end, FileTypes.AUDIO)) {
                    playFromPath(file.getPath());
                    return;
                }

                Uri uri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    //临时授权
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    String authority = context.getPackageName() + ".fileProvider";
                    uri = FileProvider.getUriForFile(context, authority, file);
                } else {
                    uri = Uri.fromFile(file);
                }
                intent.setDataAndType(uri, type);
                ((Activity) getContext()).startActivity(intent);
            } else {
                // A name without a dot gets a toast and no intent is sent.
                Toast.makeText(context, R.string.check_attachment_no_format, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Any failure, including no installed app able to handle the intent, shows the
            // install-software prompt.
            Toast.makeText(context, R.string.attachmentcontrolview_prompt_install_soft, Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    public RelativeLayout getAttachmentControlFileLayout() {
        return fileLayout;
    }

    public int getViewType() {
        return viewType;
    }

    public void setAttachmentManager(boolean attachmentManager) {
        this.attachmentManager = attachmentManager;
    }

    public void setDeleteListener(final OnClickListener listener) {
        deleteButton.setOnClickListener(listener);
    }

    public void setDeleteVisibility(int viewVisibility) {
        deleteButton.setVisibility(viewVisibility);
    }

    /**
     * Values are in the bar's units, KiB when called from the listener; the percent uses integer
     * division, so 1536 of 3072 gives 50. A max of 0 returns early so the percent never divides by
     * zero.
     */
    public void setDownloadProgress(int newProgress) {
        if (downloadProgressBar.getMax() == 0) {
            return;
        }
        downloadProgressBar.setProgress(newProgress);
        int newPercent = newProgress * 100 / downloadProgressBar.getMax();
        setDownloadProgressText(newPercent + "%");
        downloadCircleProgress.setProgress(newPercent);
    }

    public void setDownloadProgressMax(int max) {
        downloadProgressBar.setMax(max);
    }

    public void setDownloadProgressText(String progressText) {
    }

    /**
     * Only the circle indicator is toggled; the linear bar keeps its visibility.
     */
    public void setDownloadViewVisible(boolean isVisible) {
        downloadCircleProgress.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public void setFileName(String fileName) {
        fileNameView.setVisibility(VISIBLE);
        fileNameView.setText(fileName);
    }

    /**
     * A non-null size sets the text and makes the label visible; null hides it.
     */
    public void setFileSize(String size) {
        if (null != size) {
            fileSizeView.setVisibility(VISIBLE);
            fileSizeView.setText(size);
        } else {
            fileSizeView.setVisibility(GONE);
        }
    }

    public void setFileType(String type) {
        if (null == type) {
            fileTypeView.setText(getContext().getString(R.string.util_unknow_type));
        } else {
            fileTypeView.setText(type);
        }
    }

    public void setFileTypeImage(int imageResource) {
        fileTypeIcon.setImageResource(imageResource);
    }

    public void setOnGetDownloadFileListener(OnGetDownloadFileListener listener) {
        this.fileDownloadListener = listener;
    }

    public void setPlayButtonBackground(int resId) {
        playCheckBox.setBackgroundResource(resId);
    }

    /**
     * Duration is divided by 1000 to give the seek bar range; for example 185000 gives a max of
     * 185.
     */
    public void setPlayMaxProgress(int duration) {
        playSeekBar.setMax(duration / 1000);
    }

    public void setPlayProgress(int newProgress) {
        playSeekBar.setProgress(newProgress);
    }

    public void setPlayTime(int time) {
        playTimeView.setVisibility(VISIBLE);
        playTimeView.setText(TimeFormatter.format(time));
    }

    public void setPlayTotalTime(int time) {
        // A zero duration hides the label but keeps its space, since INVISIBLE still takes part in
        // layout.
        totalTimeView.setVisibility(time != 0 ? VISIBLE : INVISIBLE);
        totalTimeView.setText(TimeFormatter.format((time / 1000)));
    }

    /**
     * Binds an item. A local file uses its own size and name; a remote attachment with a file on
     * disk and no task is shown as complete; a remote attachment with a task restores the task's
     * progress and re-registers the listener, resuming through prepareDownload if the task is
     * running.
     */
    public void setViewInfo(FileInfo info) {
        if (info == null) {
            return;
        }

        // Uses the old fileInfo before it is replaced, so the previous attachment stops updating
        // this view.
        registerDownloadListener(this.fileInfo, false);
        this.fileInfo = info;
        setViewType(10);
        setFileTypeImage(FileTypeIcons.getIconRes(this.fileInfo.getType()));
        Attachment attachment = this.fileInfo.getDetailAttachment();
        setFileType(this.fileInfo.getType());
        // Called again with the new item, this detaches any listener left on its attachment; the
        // task branch below attaches this view's listener again.
        registerDownloadListener(this.fileInfo, false);
        String tempSize = null;
        String fileName = null;
        File file = this.fileInfo.getFile();
        if (file != null && this.fileInfo.isLocalFile()) {
            tempSize = this.fileInfo.getSize();
            fileName = this.fileInfo.getFileName();
        } else if (!this.fileInfo.isLocalFile() && attachment != null) {
            Log.e("Test", "11111111111111111");
            fileName = attachment.getName();
            tempSize = attachment.getSize();

            // 查找下载任务
            String id = attachment.getId();
            DownloadProgress progress = downloadManager.getDownloadProgress(id);

            File foundFile = FileUtils.findDownloadedFile(id, fileName);
            // Switches to the download layout before choosing a case, so the progress numbers are
            // visible in both remote branches.
            setViewType(20);

            // A file on disk counts as downloaded only when the manager knows no task for the id;
            // when a task exists, its progress is shown instead.
            if ((null != foundFile) && (null == progress)) {

                file = foundFile;
                this.fileInfo.setFile(file);
                tempSize = this.fileInfo.getSize();

                // 加载文件后更新文件类型
                fileName = attachment.getName();
                this.fileInfo.setType(FileUtils.getFileType(fileName));

                // 下载进度置为满格
                showDownloadComplete();
            } else if (progress != null) {
                Log.e("Test", "2222222222222222222");
                // For example 1,048,576 of 4,194,304 bytes gives 1024 of 4096 KiB, so the bar
                // shows 25%.
                int nProcess = (int) (progress.getDownloadedSize() / 1024);
                int nTotal = (int) (progress.getFileSize() / 1024);
                tempSize = FileUtils.formatSize(progress.getFileSize());
                setDownloadProgressMax(nTotal);
                setDownloadProgress(nProcess);
                registerDownloadListener(this.fileInfo, true);
                if (progress.isRunning()) {
                    // prepareDownload enqueues and resumes the task again and registers the
                    // listener once more.
                    prepareDownload(this.fileInfo);
                } else {
                    // 初始化下载按钮显示
                    downloadCheckBox.setChecked(false);
                    Log.e("Test", "2222222222");
                    startDownloadIcon.setVisibility(VISIBLE);
                }
                setDownloadViewVisible(true);
            }
        }

        // Falls back to the FileInfo's own size when no case produced one, or produced an empty
        // string.
        if (null == tempSize || "".equals(tempSize)) {
            tempSize = this.fileInfo.getSize();
        }
        setFileName(fileName);
        setFileSize(tempSize);
        // 加载界面后设置播放状态
        setPlayState(this.fileInfo);
    }

    /**
     * 10 resets the download controls on child 0, 20 shows the progress numbers on child 0, and 30
     * flips to child 1, loads the duration into the labels and seek bar and starts the player; any
     * other value is only stored. The flipper is changed only when the shown child differs, so the
     * push-up animations do not replay.
     */
    public void setViewType(int newViewType) {
        viewType = newViewType;
        if (this.viewType == 10) {
            if (viewFlipper.getDisplayedChild() != 0) {
                viewFlipper.setDisplayedChild(0);
            }
            resetDownloadViews();
        } else if (this.viewType == 20) {
            if (viewFlipper.getDisplayedChild() != 0) {
                viewFlipper.setDisplayedChild(0);
            }
            downloadProgressNums.setVisibility(VISIBLE);
        } else if (this.viewType == 30) {
            if (viewFlipper.getDisplayedChild() != 1) {
                viewFlipper.setDisplayedChild(1);
            }
            if (player != null) {
                setPlayTotalTime(player.getDuration());
                setPlayMaxProgress(player.getDuration());
                player.start();
            }
        }
    }

    public interface OnGetDownloadFileListener {
        void onFileDownloaded(File file);
    }
}
