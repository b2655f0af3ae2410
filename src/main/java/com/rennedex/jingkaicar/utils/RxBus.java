/*
 * Keeps a concurrent map from any tag to a list of PublishSubjects, adding one subject per
 * register call. post hands a value to every subject under the tag, or under the content's class
 * name when no tag is given. unregister drops one subject or the whole tag. OnEvent subscribes a
 * handler on the Android main thread and prints any error.
 */
package com.rennedex.jingkaicar.utils;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

/**
 * 以tag为key管理事件源
 */
public class RxBus {
    private static RxBus instance;
    private ConcurrentHashMap<Object, List<Subject>> subjectMapper = new ConcurrentHashMap<>();

    /**
     * Created lazily; synchronized so that concurrent first calls share one instance.
     */
    public static synchronized RxBus getInstance() {
        if (instance == null) {
            instance = new RxBus();
        }
        return instance;
    }

    private RxBus() {

    }

    /**
     * The handler runs on the main thread, and an error is printed and ends that subscription; it
     * returns the singleton so calls can be chained.
     */
    public RxBus OnEvent(Observable<?> observable, Action1<Object> call) {

        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(call, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
        return RxBus.getInstance();
    }

    /**
     * 注册事件源
     */
    public <T> Observable<T> register(@NonNull Object tag) {
        // Each call adds a new subject, so registering the same tag twice gives two separate
        // streams, and one post reaches both.
        List<Subject> subjectList = subjectMapper.get(tag);
        if (null == subjectList) {
            subjectList = new ArrayList<>();
            subjectMapper.put(tag, subjectList);
        }

        Subject<T, T> subject;
        // A PublishSubject passes on only values posted after a subscriber attaches; earlier posts
        // are not replayed.
        subjectList.add(subject = PublishSubject.create());
        return subject;
    }

    /**
     * 取消监听
     */
    public void unregister(@NonNull Object tag) {
        List<Subject> subjects = subjectMapper.get(tag);
        if (null != subjects) {
            subjectMapper.remove(tag);
            //完全解注册了
        }
    }

    /**
     * 取消相对应的事件源的监听
     */
    public RxBus unregister(@NonNull Object tag, @NonNull Observable<?> observable) {
        if (null == observable)
            return RxBus.getInstance();
        List<Subject> subjects = subjectMapper.get(tag);
        if (null != subjects) {
            // The observable must be the subject that register returned, or nothing is removed; an
            // emptied list drops the tag.
            subjects.remove((Subject<?, ?>) observable);
            if (isEmpty(subjects)) {
                subjectMapper.remove(tag);
            }
        }
        return RxBus.getInstance();
    }

    /**
     * 以类名为key 进行事件的发送
     */
    public void post(@NonNull Object content) {
        // Example: posting a MessageEvent reaches subscribers registered under the string
        // "com.rennedex.jingkaicar.utils.MessageEvent", not under the Class object.
        post(content.getClass().getName(), content);    //以类名为key 进行事件的发送
    }

    /**
     * 根据tag发送事件
     */
    public void post(@NonNull Object tag, @NonNull Object content) {
        List<Subject> subjectList = subjectMapper.get(tag);
        if (!isEmpty(subjectList)) {
            // Runs on the caller's thread; only handlers attached through OnEvent are moved to the
            // main thread.
            for (Subject subject : subjectList) {
                subject.onNext(content);
            }
        }
    }

    /**
     * 判断是否为空
     */
    public static boolean isEmpty(Collection<Subject> collection) {
        return null == collection || collection.isEmpty();
    }
}
